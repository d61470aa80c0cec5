package solvato;

/**
 * Sets the mixer's headphone (pre-fader listening) mix to the value.
 */
final class PflMixAction extends MidiActionHandler {

	/**
	 * The mixer argument is not kept; the value goes to the shared mixer.
	 */
	PflMixAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		AudioServices.getInstance().mixer.pflMix.setValue(m.getValue());
	}

}
