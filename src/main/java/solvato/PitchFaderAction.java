package solvato;

/**
 * Moves the player's pitch slider to the fader value and lights a centre LED while it sits exactly
 * at 63.
 */
final class PitchFaderAction extends MidiActionHandler {

	private TotalControlMixerSurface mixer;

	PitchFaderAction(final TotalControlMixerSurface mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int ifaceId) {
		final int value = m.getValue();
		// Assumes ifaceId names an existing player; otherwise the slider call fails.
		final SoundPlayerPanel soundPlayer = mixer.getSoundPlayerPanelByPlayerID(ifaceId);

		soundPlayer.pitchSlider.setValue(value, true);

		// 63 is the fader's centre position
		if (value == 63) {
			if (ifaceId == 1) {
				mixer.sendMidiOut(TotalControlMixerSurface.ledPitchBendUp, true);
			} else if (ifaceId == 2) {
				mixer.sendMidiOut(TotalControlMixerSurface.ledPitchBendDown, true);
			}
		} else {
			if (ifaceId == 1) {
				mixer.sendMidiOut(TotalControlMixerSurface.ledPitchBendUp, false);
			} else if (ifaceId == 2) {
				mixer.sendMidiOut(TotalControlMixerSurface.ledPitchBendDown, false);
			}
		}
	}

}
