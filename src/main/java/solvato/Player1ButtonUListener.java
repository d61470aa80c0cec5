package solvato;

/**
 * Mirrors button U of player 1's console to its LED, lit only in mode 1.
 */
final class Player1ButtonUListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	Player1ButtonUListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// Any mode other than 1, including paused mode 3, turns the LED off.
		mixer.sendMidiOut(ConsoleLed.LED_P1_BUTTON_U.message, (mode == 1));
	}

}
