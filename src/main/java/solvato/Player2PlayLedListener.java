/*
 * Lights player 2's play LED for every button mode except 2, which turns it off; this listener
 * never sends a pause LED message.
 */
package solvato;

final class Player2PlayLedListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	Player2PlayLedListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(int mode) {
		mixer.sendMidiOut(ConsoleLed.LED_P2_PLAY.message, (mode != 2));
	}

}
