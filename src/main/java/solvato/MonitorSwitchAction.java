package solvato;

/**
 * Toggles the player's monitor switch (first indicator) on a value above 64.
 */
final class MonitorSwitchAction extends MidiActionHandler {

	private final TotalControlMixerSurface mixer;

	MonitorSwitchAction(final TotalControlMixerSurface mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// Only a press toggles; a release value of 64 or less leaves the indicator alone.
		MixerConsole.toggleOnPress(mixer.getSoundPlayerPanelByPlayerID(player).indicator, m.getValue());
	}

}
