package solvato;

/**
 * Mirrors player one's key lock to the primary key lock LED, lit only in mode 1.
 */
final class PlayerOneSoundControlListener implements ButtonModeListener {

	private TotalControlMixerSurface mixer;

	PlayerOneSoundControlListener(final TotalControlMixerSurface mixer) {
		this.mixer = mixer;
	}

	@Override
	public final void buttonModeChanged(final int mode) {
		// Only mode 1 lights the LED; a cleared switch sends mode 2, which turns it off.
		mixer.sendMidiOut(TotalControlMixerSurface.ledPrimaryKeyLock, (mode == 1));
	}

}
