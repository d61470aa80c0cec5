package solvato;

/**
 * Sets the mixer's scroll position to the value.
 */
final class ScrollAction extends MidiActionHandler {

	ScrollAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// The value is passed on unchanged, with no range check here.
		AudioServices.getInstance().mixer.scroll.setValue(m.getValue());
	}

}
