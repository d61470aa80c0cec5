/*
 * Lights the secondary cue LED while the watched button is in mode 1, and turns it off in every
 * other mode.
 */
package solvato;

final class SecondaryButtonLedListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	SecondaryButtonLedListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		mixer.sendMidiOut(TotalControlMixerSurface.ledSecondaryCue, (mode == 1));
	}

}
