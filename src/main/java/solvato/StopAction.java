package solvato;

/**
 * Clicks the player's cue button on every message, which stops play.
 */
final class StopAction extends MidiActionHandler {

	private final MixerConsole mixer;

	StopAction(final MixerConsole mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// doClick goes through actionPerformed, so play goes to mode 2 and cue is lit.
		mixer.getSoundPlayerPanelByPlayerID(player).cueButton.doClick(0);
	}

}
