package solvato;

import javax.sound.midi.ShortMessage;

/**
 * Command codes for the command argument of MidiControlMessage.
 */
final class MidiCommand {
	// ShortMessage.getCommand() of a control change
	static final int CONTROL = ShortMessage.CONTROL_CHANGE;

	private MidiCommand() {
	}
}
