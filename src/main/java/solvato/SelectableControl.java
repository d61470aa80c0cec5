package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JToggleButton;

/**
 * A toggle control that tells its listeners mode 1 when selected and 2 when not.
 */
class SelectableControl extends JToggleButton implements ItemListener {
	private final List<ButtonModeListener> listeners = new ArrayList<ButtonModeListener>();

	SelectableControl(String text) {
		super(text);
		// Listening to itself makes every change of selection, also setSelected from code, reach
		// the listeners.
		addItemListener(this);
	}

	void addListener(ButtonModeListener listener) {
		listeners.add(listener);
	}

	// tells the listeners the current mode again
	void update() {
		// Derived from the selection each time, so a repeated update sends the same mode again.
		int mode = isSelected() ? 1 : 2;
		for (ButtonModeListener listener : listeners) {
			listener.buttonModeChanged(mode);
		}
	}

	public final void itemStateChanged(ItemEvent e) {
		update();
	}
}
