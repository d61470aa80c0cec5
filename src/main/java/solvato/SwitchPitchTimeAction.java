package solvato;

/**
 * Toggles the player's key lock (sound control) on a value above 64.
 */
final class SwitchPitchTimeAction extends MidiActionHandler {

	private final TotalControlMixerSurface mixer;

	SwitchPitchTimeAction(final TotalControlMixerSurface mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// Toggling fires the switch's item event, so its listeners get the new mode.
		MixerConsole.toggleOnPress(mixer.getSoundPlayerPanelByPlayerID(player).soundControl, m.getValue());
	}

}
