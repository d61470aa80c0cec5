package solvato;

/**
 * Mirrors player two's key lock to its LED, lit only in mode 1.
 */
final class PlayerTwoSoundControlListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	PlayerTwoSoundControlListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// Only mode 1 lights the LED; a cleared switch sends mode 2 and turns it off.
		mixer.sendMidiOut(ConsoleLed.LED_P2_KEYLOCK.message, (mode == 1));
	}

}
