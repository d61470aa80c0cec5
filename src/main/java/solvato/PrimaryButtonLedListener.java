/*
 * Lights the primary cue LED while the watched button is in mode 1, and turns it off in every
 * other mode.
 */
package solvato;

final class PrimaryButtonLedListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	PrimaryButtonLedListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		mixer.sendMidiOut(TotalControlMixerSurface.ledPrimaryCue, (mode == 1));
	}

}
