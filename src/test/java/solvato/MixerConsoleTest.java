/*
 * Drives a MixerConsole wired to a Recorder with control-change messages and function keys, then
 * checks the consoles, the player panels and the recorded LED messages. Each test gets a new
 * Recorder and console from connect. The consoles c1 and c2 and both panels come from shared
 * instances, so each test first sets the state it relies on. Controllers are found by action key
 * and player through the preferences, and every send waits for the event thread before the asserts
 * run.
 */
package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static solvato.Recorder.cc;
import static solvato.Recorder.controller;
import static solvato.Recorder.send;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.concurrent.Semaphore;

import javax.sound.midi.ShortMessage;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MixerConsoleTest {
	private static final MidiPreferences PREFS = MidiPreferences.getInstance();
	private final Console c1 = AudioServices.getInstance().console1;
	private final Console c2 = AudioServices.getInstance().console2;
	private final SoundPlayerPanel sp1 = PlayerManager.getInstance().getSoundPlayerPanel(1);
	private final SoundPlayerPanel sp2 = PlayerManager.getInstance().getSoundPlayerPanel(2);
	private Recorder out;
	private MixerConsole console;

	@BeforeClass
	public static void preferences() {
		// Sets a pitch range of 8 and a minor increment of 0.05 once for the class; the pitch-bend
		// test's steps of 5 slider units follow from these.
		Recorder.setPitchPreferences();
	}

	@Before
	public void connect() {
		out = new Recorder();
		// The opening LED messages that the second test checks are recorded while the console is
		// built and its buttons are set up.
		console = new MixerConsole(out, 1);
		console.initConsoleButtons();
	}

	private void send0(String key, int player, int value) throws Exception {
		// Sends on channel 0, to whichever controller the preferences bind to key for player; an
		// unbound key fails with an AssertionError.
		send(console, 0, controller(PREFS, key, player), value);
	}

	private void press(int key) {
		// Looks up the action bound to the unmodified key in player one's window-wide input map
		// and runs it directly with a null event.
		Object name = sp1.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke(key, 0));
		sp1.getActionMap().get(name).actionPerformed(null);
	}

	@Test
	public void controllersOnChannel0SetFadersAndToggleSwitches() throws Exception {
		// A crossfader value of 100 gives c2 100 and c1 27, which is 127 minus 100, so the two
		// crossfaders are mirrored.
		send0(MidiActions.ACTION_MIXER_CROSSFADER, 0, 100);
		assertEquals(27, c1.getCrossFader().getValue());
		assertEquals(100, c2.getCrossFader().getValue());

		// Player one's fader is zeroed first, so the check below shows that only player two's
		// fader moved.
		c1.getFaderE().setValue(0);
		send0(MidiActions.ACTION_MIXER_EFFECTS_FLANGER, 2, 70);
		assertEquals(70, c2.getFaderE().getValue());
		assertEquals(0, c1.getFaderE().getValue());

		c1.getButtonO().setSelected(false);
		// A value of 127 turns the loop-out switch on.
		send0(MidiActions.ACTION_SP_SET_LOOP_OUT, 1, 127);
		assertTrue(c1.getButtonO().isSelected());

		sp2.indicator.setSelected(false);
		send0(MidiActions.ACTION_MIXER_MONITOR_ONOFF, 2, 127);
		assertTrue(sp2.indicator.isSelected());
		assertFalse(sp1.indicator.isSelected());
	}

	@Test
	public void ledsStartOffThenF1StartsPlayerOneUnlessBusyAndF2CuesIt() throws Exception {
		// After construction and button setup, both buttons and player one's play LED are off.
		assertEquals(Arrays.asList(cc(MixerConsole.PRIMARY_BUTTON, 0), cc(MixerConsole.SECONDARY_BUTTON, 0),
				cc(ConsoleLed.LED_P1_PLAY.message, 0)), out.sent);
		// Play starts in mode 2; F1 moves it to mode 1 only once the console is free.
		sp1.playButton.setMode(2);
		out.sent.clear();
		// the event thread waits, so the jog message stays pending and the console busy
		Semaphore hold = new Semaphore(0);
		// The queued acquire blocks the event thread until release, so anything posted after it
		// waits as well.
		SwingUtilities.invokeLater(hold::acquireUninterruptibly);
		// The jog action cannot run yet, which keeps the console busy while F1 is pressed.
		console.send(new ShortMessage(ShortMessage.CONTROL_CHANGE, 0,
				controller(PREFS, MidiActions.ACTION_SP_JOGWHEEL, 1), 1), -1);
		press(KeyEvent.VK_F1);
		hold.release();
		// Drains the event thread so the pending jog action has run before the checks. F1 was
		// dropped: the mode stays 2 and no LED message went out.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(2, sp1.playButton.getMode());
		assertTrue(out.sent.isEmpty());

		// With the console free, F1 sets mode 1 and sends secondary off, primary on, then play LED
		// on, in that order.
		press(KeyEvent.VK_F1);
		assertEquals(1, sp1.playButton.getMode());
		assertEquals(Arrays.asList(cc(MixerConsole.SECONDARY_BUTTON, 0), cc(MixerConsole.PRIMARY_BUTTON, 127),
				cc(ConsoleLed.LED_P1_PLAY.message, 127)), out.sent);

		out.sent.clear();
		// F2 puts cue into mode 1 and play back to mode 2, and the button and play LED messages
		// swap.
		press(KeyEvent.VK_F2);
		assertEquals(1, sp1.cueButton.getMode());
		assertEquals(2, sp1.playButton.getMode());
		assertEquals(Arrays.asList(cc(MixerConsole.SECONDARY_BUTTON, 127), cc(MixerConsole.PRIMARY_BUTTON, 0),
				cc(ConsoleLed.LED_P1_PLAY.message, 0)), out.sent);
	}

	@Test
	public void transportPausesOnlyWhilePlayingAndSearchIsHeldAbove64() throws Exception {
		// Pause from mode 2 changes nothing. Play then gives 1, pause from 1 gives 3, and stop
		// returns play to 2 and cue to 1.
		sp2.playButton.setMode(2);
		send0(MidiActions.ACTION_SP_PAUSE, 2, 127);
		assertEquals(2, sp2.playButton.getMode());
		send0(MidiActions.ACTION_SP_PLAY, 2, 127);
		assertEquals(1, sp2.playButton.getMode());
		send0(MidiActions.ACTION_SP_PAUSE, 2, 127);
		assertEquals(3, sp2.playButton.getMode());
		send0(MidiActions.ACTION_SP_STOP, 2, 127);
		assertEquals(2, sp2.playButton.getMode());
		assertEquals(1, sp2.cueButton.getMode());

		// Search forward turns button N on at 127 and off at 64, so 64 counts as released.
		send0(MidiActions.ACTION_SP_SEARCH_FORWARD, 2, 127);
		assertTrue(c2.getButtonN().isSelected());
		send0(MidiActions.ACTION_SP_SEARCH_FORWARD, 2, 64);
		assertFalse(c2.getButtonN().isSelected());
	}

	@Test
	public void pitchBendMovesWhileHeldAndStopsOnRelease() throws Exception {
		// Bend down is held for about 350 ms and then released. The slider must have moved below
		// zero in whole steps of 5.
		sp2.pitchSlider.setValue(0);
		send0(MidiActions.ACTION_SP_PITCH_BEND_DOWN, 2, 127);
		Thread.sleep(350);
		send0(MidiActions.ACTION_SP_PITCH_BEND_DOWN, 2, 0);
		int bent = sp2.pitchSlider.getValue();
		assertTrue("bent " + bent, bent < 0 && bent % 5 == 0);
		// Waiting again and draining the event thread shows that no step lands after the release,
		// and player one's slider is untouched.
		Thread.sleep(250);
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(bent, sp2.pitchSlider.getValue());
		assertEquals(0, sp1.pitchSlider.getValue());
	}
}
