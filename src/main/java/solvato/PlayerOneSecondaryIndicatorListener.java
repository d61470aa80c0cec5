package solvato;

/**
 * Mirrors player one's sync switch to the primary sync LED, lit only in mode 1.
 */
final class PlayerOneSecondaryIndicatorListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	PlayerOneSecondaryIndicatorListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// Only mode 1 lights the LED; a cleared switch sends mode 2, which turns it off.
		mixer.sendMidiOut(TotalControlMixerSurface.ledPrimarySync, (mode == 1));
	}

}
