/*
 * Mirrors the mode of player 1's play button onto console LEDs: mode 1 lights play, mode 2 darkens
 * it, and mode 3 lights pause.
 */
package solvato;

final class Player1PlayLedListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	Player1PlayLedListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(int mode) {
		// Other modes send nothing, so both LEDs keep their previous state.
		if (mode == 1) {
			mixer.sendMidiOut(ConsoleLed.LED_P1_PLAY.message, true);
		} else if (mode == 2){
			mixer.sendMidiOut(ConsoleLed.LED_P1_PLAY.message, false);
		} else if (mode == 3) {
			mixer.sendMidiOut(ConsoleLed.LED_P1_PAUSE.message, true);
		}
	}

}
