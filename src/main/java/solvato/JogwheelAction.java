package solvato;

/**
 * Sets fader C (jog) of the player's console to the value.
 */
final class JogwheelAction extends MidiActionHandler {

	JogwheelAction(final MixerConsole mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// The value is taken as an absolute position, with no step decoding as in
		// CrossfaderKnobAction.
		MixerConsole.consoleOf(player).getFaderC().setValue(m.getValue());
	}

}
