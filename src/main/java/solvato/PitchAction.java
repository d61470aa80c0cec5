package solvato;

/**
 * Moves the player's pitch slider to the controller value (63 is the centre).
 */
final class PitchAction extends MidiActionHandler {

	private final MixerConsole mixer;

	PitchAction(final MixerConsole mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// Passing true scales the raw 0 to 127 value onto the slider range.
		mixer.getSoundPlayerPanelByPlayerID(player).pitchSlider.setValue(m.getValue(), true);
	}

}
