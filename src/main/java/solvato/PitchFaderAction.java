/*
 * Moves the given player's pitch slider to the incoming MIDI value, then lights that player's
 * pitch-centre LED only while the value is exactly 63.
 */
package solvato;

final class PitchFaderAction extends MidiActionHandler {

	private TotalControlMixerSurface mixer;

	PitchFaderAction(final TotalControlMixerSurface mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		final int value = m.getValue();
		// Assumes the player exists; otherwise the slider call fails.
		final SoundPlayerPanel soundPlayer = mixer.getSoundPlayerPanelByPlayerID(player);

		soundPlayer.pitchSlider.setValue(value, true);

		// 63 is the fader's centre position
		if (value == 63) {
			// Player numbers other than 1 and 2 still move the slider but send no LED message.
			if (player == 1) {
				mixer.sendMidiOut(TotalControlMixerSurface.ledPrimaryPitchCentre, true);
			} else if (player == 2) {
				mixer.sendMidiOut(TotalControlMixerSurface.ledSecondaryPitchCentre, true);
			}
		} else {
			// Any other value, such as 62 or 64, turns the LED off.
			if (player == 1) {
				mixer.sendMidiOut(TotalControlMixerSurface.ledPrimaryPitchCentre, false);
			} else if (player == 2) {
				mixer.sendMidiOut(TotalControlMixerSurface.ledSecondaryPitchCentre, false);
			}
		}
	}

}
