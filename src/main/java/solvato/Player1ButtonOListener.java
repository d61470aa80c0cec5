package solvato;

/**
 * Mirrors button O of player 1's console to its LED, lit only in mode 1.
 */
final class Player1ButtonOListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	Player1ButtonOListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// Any mode other than 1, including paused mode 3, turns the LED off.
		mixer.sendMidiOut(ConsoleLed.LED_P1_BUTTON_O.message, (mode == 1));
	}

}
