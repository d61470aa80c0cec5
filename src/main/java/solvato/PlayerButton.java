package solvato;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

/**
 * Play or cue button with a mode: 1 on or playing, 2 off or stopped, 3 paused.
 */
final class PlayerButton extends JButton {
	private static final Color LIT = new Color(0, 140, 0);
	private static final Color PAUSED = new Color(200, 120, 0);

	private final List<ButtonModeListener> listeners = new ArrayList<ButtonModeListener>();
	/**
	 * Starts stopped, but no colour is set and no listener is told until the first setMode.
	 */
	private int mode = 2;

	PlayerButton(String text) {
		super(text);
	}

	void addListener(ButtonModeListener listener) {
		listeners.add(listener);
	}

	int getMode() {
		return mode;
	}

	void setMode(int mode) {
		this.mode = mode;
		// A null foreground falls back to the inherited colour, for mode 2 and any unknown mode.
		setForeground(mode == 1 ? LIT : mode == 3 ? PAUSED : null);
		updateLed();
	}

	// tells the listeners the current mode again
	void updateLed() {
		for (ButtonModeListener listener : listeners) {
			listener.buttonModeChanged(mode);
		}
	}
}
