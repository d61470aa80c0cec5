package solvato;

/**
 * Mirrors player two's sync switch to the secondary sync LED, lit only in mode 1.
 */
final class PlayerTwoSecondaryIndicatorListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	PlayerTwoSecondaryIndicatorListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// Only mode 1 lights the LED; a cleared switch sends mode 2, which turns it off.
		mixer.sendMidiOut(TotalControlMixerSurface.ledSecondarySync, (mode == 1));
	}

}
