/*
 * Swing action that clicks player 1's cue button, then lights the secondary button LED, darkens
 * the primary one and hides button 1.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class PlayerOneAltAction extends AbstractAction {

	private MixerConsole owner;

	PlayerOneAltAction(final MixerConsole owner) {
		super();
		this.owner = owner;
	}

	public final void actionPerformed(final ActionEvent e) {
		final SoundPlayerPanel spPanel = owner.getSoundPlayerPanel(1);
		// doClick(0) fires the click with no pressed-state delay.
		spPanel.cueButton.doClick(0);
		owner.sendMidiOut(MixerConsole.SECONDARY_BUTTON, true);
		owner.sendMidiOut(MixerConsole.PRIMARY_BUTTON, false);
		owner.showButton1(false);
	}

}
