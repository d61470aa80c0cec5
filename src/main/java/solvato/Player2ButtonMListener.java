package solvato;

/**
 * Mirrors button M of player 2's console to its LED, lit only in mode 1.
 */
final class Player2ButtonMListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	Player2ButtonMListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// Any mode other than 1, including paused mode 3, turns the LED off.
		mixer.sendMidiOut(ConsoleLed.LED_P2_BUTTON_M.message, (mode == 1));
	}

}
