/*
 * Checks TotalControlMixerSurface with the MidiPreferences_TotalControl bindings. It covers the
 * LED reset and state lights sent on construction, one LED per switch, and how control changes on
 * channel 15 toggle switches, set faders, step the crossfader, move player focus and change pitch.
 * Each test gets a surface on a fresh Recorder from connect, and the construction messages are
 * cleared, so the asserts see only what the test caused. The consoles and panels are shared, so
 * tests set their state first.
 */
package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static solvato.Recorder.cc;
import static solvato.Recorder.controller;
import static solvato.Recorder.send;

import com.solvato.midi.totalcontrol.MidiPreferences_TotalControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TotalControlMixerSurfaceTest {
	private static final MidiPreferences PREFS = MidiPreferences_TotalControl.getInstance();
	private final Console c1 = AudioServices.getInstance().console1;
	private final Console c2 = AudioServices.getInstance().console2;
	private Recorder out;
	private TotalControlMixerSurface surface;

	@BeforeClass
	public static void preferences() {
		Recorder.setPitchPreferences();
	}

	@Before
	public void connect() {
		out = new Recorder();
		surface = new TotalControlMixerSurface(out, 1);
		// Drops the construction messages.
		out.sent.clear();
	}

	private static SoundPlayerPanel panel(int id) {
		return PlayerManager.getInstance().getSoundPlayerPanel(id);
	}

	@Test
	public void constructionClearsEveryLedThenLightsTheState() {
		// Player one's K is on, player two is playing and focus is on player two. A surface built
		// on a new Recorder then records its whole construction.
		c1.getButtonK().setSelected(true);
		panel(2).playButton.setMode(1);
		PlayerManager.getInstance().setFocusedPlayer(2);
		out = new Recorder();
		new TotalControlMixerSurface(out, 1);

		List<String> cleared = new ArrayList<String>();
		// Controllers 48 to 86, 39 in all, are zeroed first as control changes (176), then as
		// note-on messages (144), then each console LED.
		for (int i = 48; i <= 86; i++) {
			cleared.add("176 " + i + " 0");
		}
		for (int i = 48; i <= 86; i++) {
			cleared.add("144 " + i + " 0");
		}
		for (ConsoleLed led : ConsoleLed.all()) {
			cleared.add(cc(led.message, 0));
		}
		// The clearing must come first and in exactly this order; the lit state follows it.
		assertEquals(cleared, out.sent.subList(0, cleared.size()));
		List<String> lit = out.sent.subList(cleared.size(), out.sent.size());
		assertTrue(lit.contains(cc(ConsoleLed.LED_P1_BUTTON_K.message, 127)));
		assertTrue(lit.contains(cc(ConsoleLed.LED_P2_PLAY.message, 127)));
		assertTrue(lit.contains(cc(TotalControlMixerSurface.ledPlayerTwoFocus, 127)));
		// Only the focused player's focus LED is lit.
		assertFalse(lit.contains(cc(TotalControlMixerSurface.ledPlayerOneFocus, 127)));
	}

	@Test
	public void eachSwitchLightsItsOwnLedOnlyWhileSelected() {
		Object[][] leds = {
				{ c1.getButtonK(), ConsoleLed.LED_P1_BUTTON_K }, { c2.getButtonK(), ConsoleLed.LED_P2_BUTTON_K },
				{ c1.getButtonL(), ConsoleLed.LED_P1_BUTTON_L }, { c2.getButtonL(), ConsoleLed.LED_P2_BUTTON_L },
				{ c1.getButtonM(), ConsoleLed.LED_P1_BUTTON_M }, { c2.getButtonM(), ConsoleLed.LED_P2_BUTTON_M },
				{ c1.getButtonO(), ConsoleLed.LED_P1_BUTTON_O }, { c2.getButtonO(), ConsoleLed.LED_P2_BUTTON_O },
				{ c1.getButtonU(), ConsoleLed.LED_P1_BUTTON_U }, { c2.getButtonU(), ConsoleLed.LED_P2_BUTTON_U },
				{ c1.getButtonV(), ConsoleLed.LED_P1_BUTTON_V }, { c2.getButtonV(), ConsoleLed.LED_P2_BUTTON_V },
				{ c1.getButtonW(), ConsoleLed.LED_P1_BUTTON_W }, { c2.getButtonW(), ConsoleLed.LED_P2_BUTTON_W },
				{ panel(1).secondaryIndicator, TotalControlMixerSurface.ledPrimarySync },
				{ panel(2).secondaryIndicator, TotalControlMixerSurface.ledSecondarySync },
				{ panel(1).soundControl, TotalControlMixerSurface.ledPrimaryKeyLock },
				{ panel(2).soundControl, ConsoleLed.LED_P2_KEYLOCK } };
		// Each switch is reset to off, then turned on and off. Exactly one 127 and then one 0 on
		// its own LED must be sent.
		for (Object[] pair : leds) {
			SelectableControl control = (SelectableControl) pair[0];
			MidiControlMessage led = pair[1] instanceof ConsoleLed ? ((ConsoleLed) pair[1]).message
					: (MidiControlMessage) pair[1];
			control.setSelected(false);
			out.sent.clear();
			control.setSelected(true);
			control.setSelected(false);
			assertEquals(Arrays.asList(cc(led, 127), cc(led, 0)), out.sent);
		}
	}

	@Test
	public void toggleActsOnPressOnlyForItsPlayerAndOnlyOnChannel15() throws Exception {
		c1.getButtonK().setSelected(false);
		c2.getButtonK().setSelected(false);
		int eqHigh2 = controller(PREFS, MidiActions.ACTION_MIXER_EQ_HIGH_KILL, 2);
		// Press then release on channel 15 toggles once, so the release does nothing, and only
		// player two's K changes.
		send(surface, 15, eqHigh2, 127);
		send(surface, 15, eqHigh2, 0);
		assertFalse(c1.getButtonK().isSelected());
		assertTrue(c2.getButtonK().isSelected());

		// The same controller on channel 0 is ignored, so K stays on.
		send(surface, 0, eqHigh2, 127);
		assertTrue(c2.getButtonK().isSelected());
		out.sent.clear();
		// Controller 127 sends nothing and leaves busy false.
		send(surface, 15, 127, 127);
		assertTrue(out.sent.isEmpty());
		assertFalse(surface.busy);
	}

	@Test
	public void fadersSetTheFocusedPlayerAndTheKnobStepsTheMirroredCrossfader() throws Exception {
		PlayerManager.getInstance().setFocusedPlayer(2);
		c1.getFaderB().setValue(0);
		// Gain with player 0 goes to the focused player, player two.
		send(surface, 15, controller(PREFS, MidiActions.ACTION_MIXER_GAIN, 0), 90);
		assertEquals(90, c2.getFaderB().getValue());
		assertEquals(0, c1.getFaderB().getValue());

		int knob = controller(PREFS, MidiActions.ACTION_MIXER_CROSSFADER, 0);
		c2.getCrossFader().setValue(60);
		// The knob is relative: 5 adds 5 (60 to 65), 126 steps back 2 (65 to 63) and 64 changes
		// nothing. Player one mirrors as 127 minus the value, so 62 for 65.
		send(surface, 15, knob, 5);
		assertEquals(65, c2.getCrossFader().getValue());
		assertEquals(62, c1.getCrossFader().getValue());
		send(surface, 15, knob, 126);
		assertEquals(63, c2.getCrossFader().getValue());
		send(surface, 15, knob, 64);
		assertEquals(63, c2.getCrossFader().getValue());
		// From 125, adding 5 stops at 127, so player one's mirror becomes 0.
		c2.getCrossFader().setValue(125);
		send(surface, 15, knob, 5);
		assertEquals(127, c2.getCrossFader().getValue());
		assertEquals(0, c1.getCrossFader().getValue());
	}

	@Test
	public void focusButtonsMoveTheFocusAndItsLed() throws Exception {
		send(surface, 15, controller(PREFS, MidiActions.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2, 0), 127);
		assertEquals(2, PlayerManager.getInstance().getFocusedPlayer());
		send(surface, 15, controller(PREFS, MidiActions.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1, 0), 127);
		assertEquals(1, PlayerManager.getInstance().getFocusedPlayer());
		// Each focus change lights the new LED before turning the old one off.
		assertEquals(Arrays.asList(cc(TotalControlMixerSurface.ledPlayerTwoFocus, 127),
				cc(TotalControlMixerSurface.ledPlayerOneFocus, 0), cc(TotalControlMixerSurface.ledPlayerOneFocus, 127),
				cc(TotalControlMixerSurface.ledPlayerTwoFocus, 0)), out.sent);
	}

	@Test
	public void pitchFaderLightsTheCentreLedAndPitchButtonsStepOnPress() throws Exception {
		PitchSlider slider = panel(1).pitchSlider;
		// Fader value 63 gives pitch 0 and lights the centre LED. 100 moves pitch above 0 and
		// turns the LED off.
		send(surface, 15, controller(PREFS, MidiActions.ACTION_SP_PITCH_FADER, 1), 63);
		assertEquals(0, slider.getValue());
		send(surface, 15, controller(PREFS, MidiActions.ACTION_SP_PITCH_FADER, 1), 100);
		assertTrue(slider.getValue() > 0);
		assertEquals(Arrays.asList(cc(TotalControlMixerSurface.ledPrimaryPitchCentre, 127),
				cc(TotalControlMixerSurface.ledPrimaryPitchCentre, 0)), out.sent);

		slider.setValue(0);
		int up = controller(PREFS, MidiActions.ACTION_SP_PITCH_VALUE_UP, 1);
		// Up, pressed and released, moves one step of 5 units and acts on the press only. Down
		// then returns the pitch to 0.
		send(surface, 15, up, 127);
		send(surface, 15, up, 0);
		assertEquals(5, slider.getValue());
		send(surface, 15, controller(PREFS, MidiActions.ACTION_SP_PITCH_VALUE_DOWN, 1), 127);
		assertEquals(0, slider.getValue());
	}
}
