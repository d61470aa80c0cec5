package solvato;

/**
 * Mirrors button V of player 1's console to its LED, lit only in mode 1.
 */
final class Player1ButtonVListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	Player1ButtonVListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// Any mode other than 1, including paused mode 3, turns the LED off.
		mixer.sendMidiOut(ConsoleLed.LED_P1_BUTTON_V.message, (mode == 1));
	}

}
