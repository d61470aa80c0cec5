/*
 * Mirrors the mode of player 1's cue button onto its console LED: on for mode 1, off for every
 * other mode.
 */
package solvato;

final class Player1CueLedListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	Player1CueLedListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		mixer.sendMidiOut(ConsoleLed.LED_P1_CUE.message, (mode == 1));
	}

}
