/*
 * Swing action that clicks player 1's play button unless the owner is busy, then sets the LEDs and
 * button 1's display opposite to the alt action.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class PlayerOneStartAction extends AbstractAction {

	private MixerConsole owner;

	PlayerOneStartAction(final MixerConsole owner) {
		super();
		this.owner = owner;
	}

	public final void actionPerformed(final ActionEvent e) {
		// While the owner is busy, nothing happens at all, including the LED updates.
		if (!owner.busy) {
			final SoundPlayerPanel spPanel = owner.getSoundPlayerPanel(1);
			spPanel.playButton.doClick(0);
			owner.sendMidiOut(MixerConsole.SECONDARY_BUTTON, false);
			owner.sendMidiOut(MixerConsole.PRIMARY_BUTTON, true);
			owner.showButton1(true);
		}
	}

}
