package solvato;

/**
 * Mirrors button M of player 1's console to its LED, lit only in mode 1.
 */
final class Player1ButtonMListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	Player1ButtonMListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// Any mode other than 1, including 0, sends the LED its off value.
		mixer.sendMidiOut(ConsoleLed.LED_P1_BUTTON_M.message, (mode == 1));
	}

}
