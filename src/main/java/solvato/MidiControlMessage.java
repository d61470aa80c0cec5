/*
 * Wraps one javax ShortMessage. Actions read its value, and consoles send the wrapped message
 * straight to the out device.
 */
package solvato;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.ShortMessage;

/**
 * A short MIDI message; data2 is the value, data1 the controller.
 */
public final class MidiControlMessage {
	final ShortMessage shortMessage = new ShortMessage();

	MidiControlMessage() {
	}

	MidiControlMessage(int channel, int command, int data1) {
		setMessage(channel, command, data1, 0);
	}

	void setMessage(int channel, int status, int data1, int data2) {
		try {
			// ShortMessage takes the command before the channel, the reverse of this method's
			// parameters. Out-of-range data is rethrown as an unchecked exception.
			shortMessage.setMessage(status, channel, data1, data2);
		} catch (InvalidMidiDataException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	int getValue() {
		return shortMessage.getData2();
	}
}
