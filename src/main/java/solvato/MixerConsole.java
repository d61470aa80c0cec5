/*
 * Receives console input as a javax Receiver. Each short message is filtered by channel and by its
 * controller's binding, and the bound handler runs on the Swing event thread with the binding's
 * player. Handlers are registered by key through overridable one-line methods, so a subclass can
 * replace single handlers or the whole set. Output goes the other way: sendMidiOut writes LED
 * messages straight to the out device. One Swing timer repeats small pitch steps while a bend is
 * held.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * The generic MIDI console and the base of the TotalControl surface: runs the action bound to each
 * controller of its channel and sends the LED messages to the out device.
 */
public class MixerConsole implements Receiver {

	// the generic console's own LEDs
	static final MidiControlMessage PRIMARY_BUTTON = new MidiControlMessage(0, MidiCommand.CONTROL, 108);
	/**
	 * Both constants carry value 0. sendMidiOut(msg, on) sends a copy with the wanted value, so
	 * these shared instances are not changed by it.
	 */
	static final MidiControlMessage SECONDARY_BUTTON = new MidiControlMessage(0, MidiCommand.CONTROL, 109);

	// milliseconds between two pitch steps while a pitch bend is held
	private static final int PITCH_BEND_DELAY = 100;

	protected final Logger log = Logger.getLogger(getClass().getName());
	/**
	 * Maps each action key to its handler. A later put under the same key replaces the earlier
	 * handler.
	 */
	protected final Map<String, MidiActionHandler> actions = new HashMap<String, MidiActionHandler>();
	/**
	 * Only messages on this channel run actions. The constructor sets it to 0, the first channel
	 * in javax numbering.
	 */
	protected int channel;
	// read at each message, so a subclass may replace the bindings after this constructor
	protected MidiPreferences preferences;
	protected Console console1, console2;
	protected PlayerButton player1PlayLed, player2PlayLed, player1CueLed, player2CueLed;
	protected SelectableControl player1ButtonK, player2ButtonK, player1ButtonL, player2ButtonL,
			player1ButtonM, player2ButtonM, player1ButtonO, player2ButtonO, player1ButtonU, player2ButtonU,
			player1ButtonV, player2ButtonV, player1ButtonW, player2ButtonW;
	// true from a bound message's arrival until its action has run
	volatile boolean busy;

	/**
	 * The receiver of every message sent through sendMidiOut.
	 */
	private final Receiver outDevice;
	/**
	 * One timer serves both players. Each tick reads bendPlayer and bendDirection, so starting a
	 * bend on the other player redirects the running timer.
	 */
	private Timer pitchTimer;
	private int bendPlayer, bendDirection;

	/**
	 * The ifaceType argument is not read.
	 */
	public MixerConsole(final Receiver outDevice, final int ifaceType) {
		this.outDevice = outDevice;
		channel = 0;
		preferences = MidiPreferences.getInstance();
		createPitchTimer();
		// createDefaultActions runs inside this constructor, so an override in a subclass runs
		// before that subclass's own field initializers.
		createDefaultActions();

		final SoundPlayerPanel sp1 = getSoundPlayerPanel(1);
		// With WHEN_IN_FOCUSED_WINDOW, F1 and F2 fire wherever the focus is in the panel's window,
		// not only on the panel itself.
		final InputMap keys = sp1.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "playerOneStart");
		keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), "playerOneAlt");
		sp1.getActionMap().put("playerOneStart", new PlayerOneStartAction(this));
		sp1.getActionMap().put("playerOneAlt", new PlayerOneAltAction(this));
	}

	public void send(final MidiMessage message, final long timeStamp) {
		// Messages that are not short messages, such as system exclusive ones, are ignored.
		if (!(message instanceof ShortMessage)) {
			return;
		}
		final ShortMessage in = (ShortMessage) message;
		// The binding is looked up by data1, the controller number. Example: controller 33 on
		// channel 0 finds the play binding for player 2, while the same controller on channel 1 is
		// dropped.
		final MidiPreferences.Binding binding = preferences.getBinding(in.getData1());
		if (in.getChannel() != channel || binding == null) {
			return;
		}
		final MidiActionHandler action = actions.get(binding.key());
		// The values are copied into a new message, so the handler, which runs later, never reads
		// the incoming object.
		final MidiControlMessage m = new MidiControlMessage();
		m.setMessage(in.getChannel(), in.getCommand(), in.getData1(), in.getData2());
		// busy is set before queuing and cleared in finally, so it returns to false even when the
		// handler throws. With several messages queued, the first handler to finish clears it
		// while later ones still wait.
		busy = true;
		// The handlers change Swing components, so they run on the event dispatch thread, in order
		// of arrival.
		SwingUtilities.invokeLater(() -> {
			try {
				action.actionPerformed(m, binding.player());
			} finally {
				busy = false;
			}
		});
	}

	public void close() {
		// Stops a held pitch bend, so the timer does not fire after close.
		pitchTimer.stop();
	}

	protected void createPitchTimer() {
		// Fires every 100 milliseconds while started, moving the pitch once per tick.
		pitchTimer = new Timer(PITCH_BEND_DELAY, e -> movePitch(bendPlayer, bendDirection));
	}

	// a value above 64 starts moving the player's pitch (direction 1 up, -1 down), any other stops it
	void pitchBend(final int player, final int direction, final int value) {
		// Example: a press value of 127 starts the timer and the release value 0 stops it; 64
		// itself counts as a release.
		if (value > 64) {
			bendPlayer = player;
			bendDirection = direction;
			pitchTimer.start();
		} else {
			pitchTimer.stop();
		}
	}

	// one minor increment (in percent; the slider counts hundredths) up or down
	void movePitch(final int player, final int direction) {
		final PitchSlider slider = getSoundPlayerPanelByPlayerID(player).pitchSlider;
		final double increment = SystemPreferences.getInstance().getPitchMinorIncrement();
		// Example: a minor increment of 0.5 gives 50 hundredths, so slider value 200 becomes 250
		// up or 150 down. JSlider clamps any result beyond its range.
		slider.setValue(slider.getValue() + direction * (int) Math.round(increment * 100));
	}

	/**
	 * Each step is its own protected method, so a subclass overrides only the handlers it changes.
	 */
	protected void createDefaultActions() {
		_play();
		_pause();
		_stop();
		_pitch();
		actionVolume();
		_crossfader();
		_eq();
		_searchForward();
		_searchBackward();
		_next();
		_monitorSwitch();
		_jogwheel();
		_pitchBendUp();
		_pitchBendDown();
		_cutoff_onoff();
		_resonance_onoff();
		_flanger_onoff();
		_setLoopIn();
		_setLoopOut();
		_syncBPM();
		// The three effect-amount keys have no method of their own and are put in the map
		// directly.
		put(MidiActions.ACTION_MIXER_EFFECTS_CUTOFF, new SetValueDAction(this));
		put(MidiActions.ACTION_MIXER_EFFECTS_FLANGER, new SetValueEAction(this));
		put(MidiActions.ACTION_MIXER_EFFECTS_RESONANCE, new SetValueFAction(this));
	}

	protected void _play() { put(MidiActions.ACTION_SP_PLAY, new PlayAction(this)); }
	protected void _pause() { put(MidiActions.ACTION_SP_PAUSE, new PauseAction(this)); }
	protected void _stop() { put(MidiActions.ACTION_SP_STOP, new StopAction(this)); }
	protected void _pitch() { put(MidiActions.ACTION_SP_PITCH_FADER, new PitchAction(this)); }
	protected void actionVolume() { put(MidiActions.ACTION_MIXER_VOLUME, new VolumeAction(this)); }
	protected void _crossfader() { put(MidiActions.ACTION_MIXER_CROSSFADER, new CrossfaderAction(this)); }

	protected void _eq() {
		put(MidiActions.ACTION_MIXER_EQ_HIGH_KILL, new ToggleKButtonAction(this));
		put(MidiActions.ACTION_MIXER_EQ_MID_KILL, new ToggleLButtonAction(this));
		put(MidiActions.ACTION_MIXER_EQ_LOW_KILL, new ToggleMButtonAction(this));
	}

	protected void _searchForward() { put(MidiActions.ACTION_SP_SEARCH_FORWARD, new SearchForwardAction(this)); }
	protected void _searchBackward() { put(MidiActions.ACTION_SP_SEARCH_BACKWARD, new SearchBackwardAction(this)); }
	protected void _next() { put(MidiActions.ACTION_SP_NEXT, new NextAction(this)); }
	protected void _monitorSwitch() { put(MidiActions.ACTION_MIXER_MONITOR_ONOFF, new ToggleFirstIndicatorAction(this)); }
	protected void _jogwheel() { put(MidiActions.ACTION_SP_JOGWHEEL, new JogwheelAction(this)); }
	protected void _pitchBendUp() { put(MidiActions.ACTION_SP_PITCH_BEND_UP, new PitchBendUpAction(this)); }
	protected void _pitchBendDown() { put(MidiActions.ACTION_SP_PITCH_BEND_DOWN, new PitchBendDownAction(this)); }
	protected void _cutoff_onoff() { put(MidiActions.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF, new ToggleUButtonAction(this)); }
	protected void _resonance_onoff() { put(MidiActions.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF, new ToggleVButtonAction(this)); }
	protected void _flanger_onoff() { put(MidiActions.ACTION_MIXER_EFFECTS_FLANGER_ONOFF, new ToggleWButtonAction(this)); }
	protected void _setLoopIn() { put(MidiActions.ACTION_SP_SET_LOOP_IN, new ToggleThirdIndicatorAction(this)); }
	protected void _setLoopOut() { put(MidiActions.ACTION_SP_SET_LOOP_OUT, new ToggleOButtonAction(this)); }
	protected void _syncBPM() { put(MidiActions.ACTION_SP_SYNC_BPM, new ToggleSecondIndicatorAction(this)); }

	/**
	 * The one registration point that every step above goes through.
	 */
	protected void put(final String key, final MidiActionHandler handler) {
		actions.put(key, handler);
	}

	void sendMidiOut(final MidiControlMessage msg) {
		// A timestamp of -1 tells the javax receiver that the message carries no time stamp.
		outDevice.send(msg.shortMessage, -1);
	}

	// sends a copy of msg with value 127 (on) or 0 (off)
	void sendMidiOut(final MidiControlMessage msg, final boolean on) {
		final ShortMessage s = msg.shortMessage;
		final MidiControlMessage copy = new MidiControlMessage();
		// Copies channel, command and controller into a new message, so the shared constant keeps
		// its value of 0.
		copy.setMessage(s.getChannel(), s.getCommand(), s.getData1(), on ? 127 : 0);
		sendMidiOut(copy);
	}

	// the generic console's LEDs and button 1 start off
	public void initConsoleButtons() {
		sendMidiOut(PRIMARY_BUTTON, false);
		sendMidiOut(SECONDARY_BUTTON, false);
		showButton1(false);
	}

	void showButton1(final boolean shown) {
		// Button 1 is shown through player 1's play LED.
		sendMidiOut(ConsoleLed.LED_P1_PLAY.message, shown);
	}

	SoundPlayerPanel getSoundPlayerPanel(final int id) { return PlayerManager.getInstance().getSoundPlayerPanel(id); }
	/**
	 * Player IDs are passed straight to PlayerManager as panel IDs, so these helpers differ only
	 * in which ID they pass.
	 */
	SoundPlayerPanel getSoundPlayerPanelByPlayerID(final int id) { return getSoundPlayerPanel(id); }
	SoundPlayerPanel getSoundPlayer1() { return getSoundPlayerPanel(1); }
	SoundPlayerPanel getSoundPlayer2() { return getSoundPlayerPanel(2); }
	SoundPlayerPanel getFocusedSoundPlayerPanel() { return getSoundPlayerPanel(PlayerManager.getInstance().getFocusedPlayer()); }

	// player 1's console; any other player's is console 2
	static Console consoleOf(final int player) {
		// A binding with player 0, such as the crossfader's, therefore gets console 2.
		return player == 1 ? AudioServices.getInstance().console1 : AudioServices.getInstance().console2;
	}

	// a press (value above 64) toggles the control, its release does not
	static void toggleOnPress(final SelectableControl control, final int value) {
		if (value > 64) {
			// Example: 127 flips the state and the following 0 leaves it, so one press and release
			// toggles once.
			control.setSelected(!control.isSelected());
		}
	}

	static Console focusedConsole() {
		// Uses whichever player has focus in PlayerManager at the moment of the call.
		return consoleOf(PlayerManager.getInstance().getFocusedPlayer());
	}
}
