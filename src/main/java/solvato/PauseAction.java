package solvato;

/**
 * Pauses the player when it is playing; otherwise does nothing.
 */
final class PauseAction extends MidiActionHandler {

	private final MixerConsole mixer;

	PauseAction(final MixerConsole mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		final PlayerButton play = mixer.getSoundPlayerPanelByPlayerID(player).playButton;
		if (play.getMode() == 1) {
			// doClick(0) clicks with no pressed delay, so the pause fires at once.
			play.doClick(0);
		}
	}

}
