package solvato;

/**
 * Clicks the player's play button on every message.
 */
final class PlayAction extends MidiActionHandler {

	private final MixerConsole mixer;

	PlayAction(final MixerConsole mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// There is no value check, so a controller that sends both press and release clicks twice.
		mixer.getSoundPlayerPanelByPlayerID(player).playButton.doClick(0);
	}

}
