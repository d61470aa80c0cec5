// Stand-in for a MIDI console device these machines lack: prints what the program sends to the
// device and sends the control changes typed on standard input to the program.
package solvato.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

/**
 * Offers one device, "Console stand-in". Its receiver prints {@code out <status> <data1> <data2>}
 * for every message; its transmitters send each line {@code cc <channel> <controller> <value>} of
 * standard input as a control change.
 */
public final class ConsoleStandIn extends MidiDeviceProvider {
	private static final Device DEVICE = new Device();

	@Override
	public MidiDevice.Info[] getDeviceInfo() {
		return new MidiDevice.Info[] { Device.INFO };
	}

	@Override
	public MidiDevice getDevice(final MidiDevice.Info info) {
		if (info != Device.INFO) {
			throw new IllegalArgumentException("not the console stand-in: " + info);
		}
		return DEVICE;
	}

	static final class Device implements MidiDevice {
		static final Info INFO = new Info("Console stand-in", "stand-in", "MIDI console stand-in", "1.0") {
		};

		private final List<Transmitter> transmitters = new CopyOnWriteArrayList<Transmitter>();
		private boolean open;
		private Thread reader;

		public Info getDeviceInfo() { return INFO; }
		public boolean isOpen() { return open; }
		public void open() { open = true; }

		// closing ends the transmitters, as a device's close does
		public void close() {
			open = false;
			transmitters.clear();
		}

		public long getMicrosecondPosition() { return -1; }
		public int getMaxReceivers() { return -1; }
		public int getMaxTransmitters() { return -1; }
		/**
		 * Always empty in this stub, even after getReceiver has handed out receivers, whereas the
		 * javax.sound.midi interface has this return the device's open receivers.
		 */
		public List<Receiver> getReceivers() { return new ArrayList<Receiver>(); }
		public List<Transmitter> getTransmitters() { return new ArrayList<Transmitter>(transmitters); }

		// the first receiver given to a transmitter starts reading standard input, so the lines typed
		// before it reach that receiver; a daemon, so the program can still exit
		private synchronized void startReader() {
			if (reader == null) {
				reader = new Thread(this::readInput, "console stand-in input");
				reader.setDaemon(true);
				reader.start();
			}
		}

		public Receiver getReceiver() {
			return new Receiver() {
				public void send(final MidiMessage message, final long timeStamp) {
					final byte[] b = message.getMessage();
					System.out.println("out " + (b[0] & 0xFF) + " " + (b.length > 1 ? b[1] & 0xFF : 0) + " "
							+ (b.length > 2 ? b[2] & 0xFF : 0));
				}

				public void close() {
				}
			};
		}

		public Transmitter getTransmitter() {
			final Transmitter transmitter = new Transmitter() {
				private Receiver receiver;

				public void setReceiver(final Receiver receiver) {
					this.receiver = receiver;
					startReader();
				}

				public Receiver getReceiver() { return receiver; }
				public void close() { transmitters.remove(this); }
			};
			transmitters.add(transmitter);
			return transmitter;
		}

		private void readInput() {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line; (line = in.readLine()) != null;) {
					final String[] f = line.trim().split("\\s+");
					try {
						if (f.length != 4 || !f[0].equals("cc")) {
							throw new IllegalArgumentException();
						}
						final ShortMessage m = new ShortMessage(ShortMessage.CONTROL_CHANGE, Integer.parseInt(f[1]),
								Integer.parseInt(f[2]), Integer.parseInt(f[3]));
						for (Transmitter t : transmitters) {
							if (t.getReceiver() != null) {
								t.getReceiver().send(m, -1);
							}
						}
					} catch (IllegalArgumentException | InvalidMidiDataException ex) {
						System.err.println("stand-in: not cc <channel> <controller> <value>: " + line);
					}
				}
			} catch (IOException ex) {
				System.err.println("stand-in: input stopped: " + ex);
			}
		}
	}
}
