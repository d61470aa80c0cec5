/*
 * Activates the sound player panel that the mixer surface reports as focused, ignoring the message
 * value and the player number.
 */
package solvato;

final class FocusedPlayerAction extends MidiActionHandler {

	private TotalControlMixerSurface mixer;

	FocusedPlayerAction(final TotalControlMixerSurface mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		final SoundPlayerPanel panel = mixer.getFocusedSoundPlayerPanel();

		panel.activate();
	}

}
