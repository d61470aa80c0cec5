/*
 * Drives both consoles' crossfaders from one MIDI control value, pushing them in opposite
 * directions.
 */
package solvato;

final class CrossfaderAction extends MidiActionHandler {

	CrossfaderAction(final MixerConsole mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		final int data2 = m.getValue();
		final FaderControl fader1 = AudioServices.getInstance().console1.getCrossFader();
		final FaderControl fader2 =  AudioServices.getInstance().console2.getCrossFader();
		// The value is mirrored across the 0–127 range, so 100 gives console1 27 and console2 100.
		fader1.setValue(127 - data2);
		fader2.setValue(data2);
	}

}
