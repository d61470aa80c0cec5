package solvato;

/**
 * Sets the mixer's master volume to the value.
 */
final class MasterVolumeAction extends MidiActionHandler {

	/**
	 * The mixer argument is not kept; the value goes to the shared mixer.
	 */
	MasterVolumeAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		AudioServices.getInstance().mixer.masterVolume.setValue(m.getValue());
	}

}
