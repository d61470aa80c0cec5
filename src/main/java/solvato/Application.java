/*
 * Starts the program and keeps its MIDI console wired. initialize must run before run: it sends
 * standard output and error to log files, then builds the translator, the main window and the
 * mixer's fading duration, then connects the console. connectConsole can be called again at any
 * time: it closes the old devices, reads the stored controller type and device names, and wires
 * the input's transmitter to a new console that sends to the output.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;

/**
 * Starts the program: its logs, the main window, the mixer and the stored MIDI console.
 */
public final class Application {
	private static Application instance;

	private final Logger logger = Logger.getLogger(this.getClass().getName());
	private MidiDevice inDevice;
	private MidiDevice outDevice;
	/**
	 * Null while no console is connected.
	 */
	MixerConsole console;

	public static synchronized Application getInstance() {
		if (instance == null) {
			instance = new Application();
		}
		return instance;
	}

	public void initialize() {
		String directory = SystemPreferences.getUMUserDirectory();
		try {
			// Each start truncates the old logs; the true argument makes each println flush to the
			// file.
			System.setOut(new PrintStream(new FileOutputStream(new File(directory, "umlog.txt")), true));
			System.setErr(new PrintStream(new FileOutputStream(new File(directory, "umerr.txt")), true));
		} catch (FileNotFoundException ex) {
			// The standard streams stay where they were when a log file cannot be opened.
			logger.log(Level.WARNING, "log files unwritable", ex);
		}
		Translator.initialize();
		MainWindow.getInstance();
		AudioServices.getInstance().mixer.fader.setFadingDuration(SystemPreferences.getInstance().getFadingDurationDouble());
		connectConsole();
	}

	public void run() {
		MainWindow.getInstance().setVisible(true);
	}

	// (re)opens the stored MIDI devices and puts the stored console between them
	public void connectConsole() {
		// The old devices are closed before new ones are opened, so a reconnect releases them
		// first.
		if (inDevice != null) {
			inDevice.close();
		}
		if (outDevice != null) {
			outDevice.close();
		}
		inDevice = null;
		outDevice = null;
		console = null;
		SystemPreferences preferences = SystemPreferences.getInstance();
		int controller = preferences.getMidiController();
		// Controller type 0 means no console: the old one is dropped and nothing is opened.
		if (controller == 0) {
			return;
		}
		try {
			inDevice = openDevice(preferences.getMidiInDevice(), true);
			outDevice = openDevice(preferences.getMidiOutDevice(), false);
			// A device that was found stays open in its field and is closed on the next call.
			if (inDevice == null || outDevice == null) {
				logger.warning("MIDI device not found: " + preferences.getMidiInDevice() + " / " + preferences.getMidiOutDevice());
				return;
			}
			Receiver out = outDevice.getReceiver();
			console = controller == 2 ? new TotalControlMixerSurface(out, 1) : new MixerConsole(out, 1);
			// The transmitter is wired before initConsoleButtons, so input from the console
			// reaches it from then on.
			inDevice.getTransmitter().setReceiver(console);
			console.initConsoleButtons();
			logger.info("MIDI console connected");
		} catch (MidiUnavailableException ex) {
			logger.log(Level.WARNING, "MIDI console unavailable", ex);
		}
	}

	// the named device that can send (input) or receive (output), opened
	private MidiDevice openDevice(String name, boolean input) throws MidiUnavailableException {
		for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
			MidiDevice device = MidiSystem.getMidiDevice(info);
			// A device with unlimited ports reports -1, so the test is != 0 rather than > 0; a
			// null name matches no device.
			if (info.getName().equals(name) && (input ? device.getMaxTransmitters() : device.getMaxReceivers()) != 0) {
				device.open();
				return device;
			}
		}
		return null;
	}
}
