package solvato;

import com.solvato.preferences.SystemPreferences;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.swing.SwingUtilities;

// the consoles' out device in the tests: records each message as "status data1 data2"
final class Recorder implements Receiver {
	/**
	 * Filled by whichever thread sends, in the order sent.
	 */
	final List<String> sent = new ArrayList<String>();

	public void send(MidiMessage message, long timeStamp) {
		// Only short messages are expected; any other type throws ClassCastException here.
		ShortMessage m = (ShortMessage) message;
		// A control change on channel 0, controller 7, value 127 records as "176 7 127".
		sent.add(m.getStatus() + " " + m.getData1() + " " + m.getData2());
	}

	public void close() {
	}

	// a pitch range of 8 % and steps of 0.05 %, that is 5 slider units
	static void setPitchPreferences() {
		SystemPreferences.getInstance().setPitchRange(8);
		SystemPreferences.getInstance().setPitchMinorIncrement(0.05);
	}

	static String cc(MidiControlMessage led, int value) {
		// 176 is a control change on channel 0; only the LED's controller number is used.
		return "176 " + led.shortMessage.getData1() + " " + value;
	}

	// the controller the preferences bind to key for player
	static int controller(MidiPreferences prefs, String key, int player) {
		// Controller numbers run 0 to 127; the first binding that matches wins.
		for (int c = 0; c < 128; c++) {
			MidiPreferences.Binding b = prefs.getBinding(c);
			if (b != null && b.key().equals(key) && b.player() == player) {
				return c;
			}
		}
		throw new AssertionError("unbound " + key);
	}

	// sends a control change and waits until the event thread has run its action
	static void send(MixerConsole console, int channel, int controller, int value) throws Exception {
		console.send(new ShortMessage(ShortMessage.CONTROL_CHANGE, channel, controller, value), -1);
		// Returns after every event queued before it, including the action, has run.
		SwingUtilities.invokeAndWait(() -> { });
	}
}
