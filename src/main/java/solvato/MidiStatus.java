/*
 * Pairs two kinds of MIDI message with their javax status constants.
 */
package solvato;

import javax.sound.midi.ShortMessage;

enum MidiStatus {
	CONTROL_CHANGE(ShortMessage.CONTROL_CHANGE), NOTE_ON(ShortMessage.NOTE_ON);

	final int statusByte;

	MidiStatus(int statusByte) {
		this.statusByte = statusByte;
	}
}
