package solvato;

/**
 * The crossfader as an endless knob: 1 to 63 turn it right by that many steps, 65 to 127 left by
 * 128 minus the value. Console 2 gets the position and console 1 its mirror, as CrossfaderAction.
 */
final class CrossfaderKnobAction extends MidiActionHandler {

	CrossfaderKnobAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		final int value = m.getValue();
		// For example, 3 gives +3, 125 gives -3, and 64 or 0 give no move.
		final int steps = value > 64 ? value - 128 : value == 64 ? 0 : value;
		final FaderControl fader1 = AudioServices.getInstance().console1.getCrossFader();
		final FaderControl fader2 = AudioServices.getInstance().console2.getCrossFader();
		fader2.setValue(fader2.getValue() + steps);
		// fader2 is read after its clamp, so console 1 mirrors the stored value. For example, 120
		// + 10 stores 127 and console 1 gets 0.
		fader1.setValue(127 - fader2.getValue());
	}

}
