/*
 * Binds a MIDI control surface to two sound players and two consoles. Static messages fix the
 * controller number of each LED. The constructor attaches an LED listener to each player and
 * console control. createDefaultActions registers the MIDI handlers that incoming messages are
 * dispatched to, and initConsoleButtons zeroes every LED, then refreshes the controls so the
 * device matches their current state. LED output goes back through sendMidiOut, whether from the
 * listeners, the actions or clearAllLeds. In the constructor, every control field is assigned and
 * given a listener before initConsoleButtons runs.
 */
package solvato;

import com.solvato.midi.totalcontrol.MidiPreferences_TotalControl;

import javax.sound.midi.Receiver;

/** 
 * MIDI mapping of the TotalControl device.
 */
public final class TotalControlMixerSurface extends MixerConsole {

	static {
		// Controllers 56, 57, 72 and 73 lie inside 48–86, so clearAllLeds still zeroes them even
		// though no field keeps them.
		new MidiControlMessage(0, MidiCommand.CONTROL, 56);
		new MidiControlMessage(0, MidiCommand.CONTROL, 57);
		new MidiControlMessage(0, MidiCommand.CONTROL, 72);
		new MidiControlMessage(0, MidiCommand.CONTROL, 73);
	}

	/**
	 * Primary and secondary numbers are not spaced evenly: cue and monitor differ by 16 (58/74,
	 * 59/75), but headphone is 82/81. Look each one up rather than deriving one from the other.
	 */
	public static final MidiControlMessage ledPrimaryCue = new MidiControlMessage(0, MidiCommand.CONTROL, 58);
	public static final MidiControlMessage ledSecondaryCue = new MidiControlMessage(0, MidiCommand.CONTROL, 74);
	public static final MidiControlMessage ledPrimaryMonitor = new MidiControlMessage(0, MidiCommand.CONTROL, 59);
	public static final MidiControlMessage ledSecondaryMonitor = new MidiControlMessage(0, MidiCommand.CONTROL, 75);
	public static final MidiControlMessage ledPrimaryHeadphone = new MidiControlMessage(0, MidiCommand.CONTROL, 82);
	public static final MidiControlMessage ledSecondaryHeadphone = new MidiControlMessage(0, MidiCommand.CONTROL, 81);
	
	/**
	 * These scratch, sync, key-lock and cue-mix numbers, like every named LED constant here, fall
	 * within 48–86, the range that clearAllLeds zeroes.
	 */
	public static final MidiControlMessage ledPrimaryScratch = new MidiControlMessage(0, MidiCommand.CONTROL, 80);
	public static final MidiControlMessage ledSecondaryScratch = new MidiControlMessage(0, MidiCommand.CONTROL, 85);
	public static final MidiControlMessage ledPrimarySync = new MidiControlMessage(0, MidiCommand.CONTROL, 84);
	public static final MidiControlMessage ledSecondarySync = new MidiControlMessage(0, MidiCommand.CONTROL, 83);
	public static final MidiControlMessage ledPrimaryKeyLock = new MidiControlMessage(0, MidiCommand.CONTROL, 51);
	public static final MidiControlMessage ledPrimaryCueMix = new MidiControlMessage(0, MidiCommand.CONTROL, 49);
	public static final MidiControlMessage ledSecondaryCueMix = new MidiControlMessage(0, MidiCommand.CONTROL, 50);

	static {
		// Built and dropped like the block above; controller 48 is the first one clearAllLeds
		// resets.
		new MidiControlMessage(0, MidiCommand.CONTROL, 48);
	}
	
	public static final MidiControlMessage ledPrimaryPitchUp = new MidiControlMessage(0, MidiCommand.CONTROL, 68);
	public static final MidiControlMessage ledPrimaryPitchDown = new MidiControlMessage(0, MidiCommand.CONTROL, 69);
	public static final MidiControlMessage ledPrimaryTempo = new MidiControlMessage(0, MidiCommand.CONTROL, 70);

	static {
		// Controller 71 is inside 48–86, but 2, 1, 21 and 13 lie below it, so the loops in
		// clearAllLeds never send to those numbers.
		new MidiControlMessage(0, MidiCommand.CONTROL, 71);
		new MidiControlMessage(0, MidiCommand.CONTROL, 2);
		new MidiControlMessage(0, MidiCommand.CONTROL, 1);
		new MidiControlMessage(0, MidiCommand.CONTROL, 21);
		new MidiControlMessage(0, MidiCommand.CONTROL, 13);
	}
	
	public static final MidiControlMessage ledPrimaryLoop = new MidiControlMessage(0, MidiCommand.CONTROL, 53);
	public static final MidiControlMessage ledPrimaryLoopIn = new MidiControlMessage(0, MidiCommand.CONTROL, 64);
	/**
	 * The focus LEDs are only switched on, in initConsoleButtons, after clearAllLeds has darkened
	 * both.
	 */
	public static final MidiControlMessage ledPlayerOneFocus = new MidiControlMessage(0, MidiCommand.CONTROL, 63);
	public static final MidiControlMessage ledPlayerTwoFocus = new MidiControlMessage(0, MidiCommand.CONTROL, 79);

	static {
		new MidiControlMessage(0, MidiCommand.CONTROL, 55);
		new MidiControlMessage(0, MidiCommand.CONTROL, 66);
	}

	public static final MidiControlMessage ledPrimaryLoopOut = new MidiControlMessage(0, MidiCommand.CONTROL, 54);
	public static final MidiControlMessage ledPrimaryHotCue = new MidiControlMessage(0, MidiCommand.CONTROL, 65);
	
	/**
	 * PitchFaderAction lights these while player 1's and player 2's pitch fader sits at its centre.
	 */
	public static final MidiControlMessage ledPrimaryPitchCentre = new MidiControlMessage(0, MidiCommand.CONTROL, 52);
	public static final MidiControlMessage ledSecondaryPitchCentre = new MidiControlMessage(0, MidiCommand.CONTROL, 67);
	
	protected FaderControl playerOneFader, playerTwoFader;

	/**
	 * These fields are kept so that initConsoleButtons can refresh the same objects the
	 * constructor attached listeners to.
	 */
	private IndicatorButton playerOneIndicator;
	private IndicatorButton playerTwoIndicator;
	private SecondaryIndicatorButton playerOneSecondaryIndicator;
	private SecondaryIndicatorButton playerTwoSecondaryIndicator;
	private SoundControlButton playerOneSoundControl;
	private SoundControlButton playerTwoSoundControl;

	public TotalControlMixerSurface(final Receiver outDevice, final int ifaceType) {
		// The channel is set to 15 only after super returns, so only code that runs later sees 15.
		super(outDevice, 1);

		channel = 15;

		preferences = MidiPreferences_TotalControl.getInstance();
		
		createPitchTimer();
		
		// Players 1 and 2 must already exist in PlayerManager; a missing panel throws a
		// NullPointerException on the next dereference.
		final SoundPlayerPanel sp1 = PlayerManager.getInstance().getSoundPlayerPanel(1);
		final SoundPlayerPanel sp2 = PlayerManager.getInstance().getSoundPlayerPanel(2);
		
		// Each LED field is assigned before its listener is added, and each listener gets this
		// surface so it can call sendMidiOut on it.
		player1PlayLed = sp1.playButton;
		player1PlayLed.addListener(new Player1PlayLedListener(this));

		player2PlayLed = sp2.playButton;
		player2PlayLed.addListener(new Player2PlayLedListener(this));

		player1CueLed = sp1.cueButton;
		player1CueLed.addListener(new Player1CueLedListener(this));

		player2CueLed = sp2.cueButton;
		player2CueLed.addListener(new Player2CueLedListener(this));
		
		// Player 1's indicator drives ledPrimaryCue and player 2's drives ledSecondaryCue, through
		// PrimaryButtonLedListener and SecondaryButtonLedListener.
		playerOneIndicator = sp1.indicator;
		playerOneIndicator.addListener(new PrimaryButtonLedListener(this));

		playerTwoIndicator = sp2.indicator;
		playerTwoIndicator.addListener(new SecondaryButtonLedListener(this));

		playerOneSecondaryIndicator = sp1.secondaryIndicator;
		playerOneSecondaryIndicator.addListener(new PlayerOneSecondaryIndicatorListener(this));

		playerTwoSecondaryIndicator = sp2.secondaryIndicator;
		playerTwoSecondaryIndicator.addListener(new PlayerTwoSecondaryIndicatorListener(this));

		// These are the same AudioServices consoles that the fader and toggle actions look up on
		// every message, so the listeners below see those actions' changes.
		console1 = AudioServices.getInstance().console1;
		console2 = AudioServices.getInstance().console2;
		
		// Each lettered button gets one listener per console, paired player 1 with console1 and
		// player 2 with console2.
		player1ButtonW = console1.getButtonW();
		player1ButtonW.addListener(new Player1ButtonWListener(this));

		player2ButtonW = console2.getButtonW();
		player2ButtonW.addListener(new Player2ButtonWListener(this));

		player1ButtonV = console1.getButtonV();
		player1ButtonV.addListener(new Player1ButtonVListener(this));

		player2ButtonV = console2.getButtonV();
		player2ButtonV.addListener(new Player2ButtonVListener(this));

		player1ButtonU = console1.getButtonU();
		player1ButtonU.addListener(new Player1ButtonUListener(this));

		player2ButtonU = console2.getButtonU();
		player2ButtonU.addListener(new Player2ButtonUListener(this));

		player1ButtonK = console1.getButtonK();
		player1ButtonK.addListener(new Player1ButtonKListener(this));

		player2ButtonK = console2.getButtonK();
		player2ButtonK.addListener(new Player2ButtonKListener(this));

		player1ButtonL = console1.getButtonL();
		player1ButtonL.addListener(new Player1ButtonLListener(this));

		player2ButtonL = console2.getButtonL();
		player2ButtonL.addListener(new Player2ButtonLListener(this));

		player1ButtonM = console1.getButtonM();
		player1ButtonM.addListener(new Player1ButtonMListener(this));

		player2ButtonM = console2.getButtonM();
		player2ButtonM.addListener(new Player2ButtonMListener(this));

		player1ButtonO = console1.getButtonO();
		player1ButtonO.addListener(new Player1ButtonOListener(this));

		player2ButtonO = console2.getButtonO();
		player2ButtonO.addListener(new Player2ButtonOListener(this));

		// The sound controls come from getSoundPlayer1/2 rather than from the PlayerManager panels
		// read above.
		playerOneSoundControl = getSoundPlayer1().soundControl;
		playerOneSoundControl.addListener(new PlayerOneSoundControlListener(this));

		playerTwoSoundControl = getSoundPlayer2().soundControl;
		playerTwoSoundControl.addListener(new PlayerTwoSoundControlListener(
				this));
		
		// This must stay last, because it calls update on every field assigned above, and any
		// field still null would throw.
		initConsoleButtons();
	}

	@Override
	protected final void createDefaultActions() {
		// This class overrides _crossfader, _pitch, _setLoopIn, _setLoopOut and _monitorSwitch, so
		// those calls register the handlers defined further down; the other helpers keep the
		// superclass behaviour.
		_play();
		_pause();
		_stop();
		_pitch();
		actionVolume();
		// Through the override, this registers CrossfaderKnobAction for the crossfader key, not
		// the CrossfaderAction class.
		_crossfader();
		_eq();

		// Of the EQ kill handlers shown, the mid kill toggles console button L and the low kill
		// toggles button M, each only for values above 64.
		EqHighKillAction eqHiKill = new EqHighKillAction(
				this);
    	put(MidiActions.ACTION_MIXER_EQ_HIGH_KILL, eqHiKill);


		EqMidKillAction eqMidKill = new EqMidKillAction(
				this);
    	put(MidiActions.ACTION_MIXER_EQ_MID_KILL, eqMidKill);
		
    	EqLowKillAction eqLoKill = new EqLowKillAction(
				this);
    	put(MidiActions.ACTION_MIXER_EQ_LOW_KILL, eqLoKill);

		_searchForward();
		_searchBackward();
		_monitorSwitch();
		_jogwheel();
		
		_pitchBendUp();
		_pitchBendDown();

		PitchValueUpAction pvUp = new PitchValueUpAction(
				this);
    	put(MidiActions.ACTION_SP_PITCH_VALUE_UP, pvUp);

		PitchValueDownAction pvDown = new PitchValueDownAction(
				this);
    	put(MidiActions.ACTION_SP_PITCH_VALUE_DOWN, pvDown);

		EffectsCutoffAction effDry = new EffectsCutoffAction(
				this);
    	actions.put(MidiActions.ACTION_MIXER_EFFECTS_CUTOFF, effDry);

		EffectsFlangerAction effFlanger = new EffectsFlangerAction(
				this);
    	actions.put(MidiActions.ACTION_MIXER_EFFECTS_FLANGER, effFlanger);

		EffectsResonanceAction effResonance = new EffectsResonanceAction(
				this);
    	actions.put(MidiActions.ACTION_MIXER_EFFECTS_RESONANCE, effResonance);

		_cutoff_onoff();
		_resonance_onoff();
		_flanger_onoff();

		GainAction gain = new GainAction(
				this);
    	actions.put(MidiActions.ACTION_MIXER_GAIN, gain);

    	_setLoopIn();
    	_setLoopOut();

    	PflMixAction pflMix = new PflMixAction(
				this);
    	put(MidiActions.ACTION_MIXER_PFL_MIX, pflMix);

		_next();

		ScrollAction scrollAction = new ScrollAction(
				this);
    	actions.put(MidiActions.ACTION_PL_SCROLL, scrollAction);

		FocusedPlayerAction focusedPlayerAction = new FocusedPlayerAction(
				this);
    	// The key for loading the selected playlist file is bound to FocusedPlayerAction, which
    	// activates whichever panel has focus.
    	actions.put(MidiActions.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE, focusedPlayerAction);

		SetPlayerOneFocusAction setPlayerOneFocusAction = new SetPlayerOneFocusAction(
				this);
    	actions.put(MidiActions.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1, setPlayerOneFocusAction);

		SetPlayerTwoFocusAction setPlayerTwoFocusAction = new SetPlayerTwoFocusAction(
				this);
    	actions.put(MidiActions.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2, setPlayerTwoFocusAction);

		MasterVolumeAction masterVolumeAction = new MasterVolumeAction(
				this);
    	actions.put(MidiActions.ACTION_MIXER_MASTER_VOLUME, masterVolumeAction);

		SwitchPitchTimeAction switchPitchTimeAction = new SwitchPitchTimeAction(
				this);
    	actions.put(MidiActions.ACTION_SP_SWITCH_PITCH_TIME, switchPitchTimeAction);

    	_syncBPM();
	}

	@Override
	protected final void _crossfader() {
		// The action receives this surface, so it can reach both consoles' crossfaders from here.
		final CrossfaderKnobAction action = new CrossfaderKnobAction(
				this);
    	actions.put(MidiActions.ACTION_MIXER_CROSSFADER, action);
	}
	
	@Override
	protected final void _pitch() {
    	// Besides moving the slider, PitchFaderAction switches ledPrimaryPitchCentre and
    	// ledSecondaryPitchCentre whenever the value is or leaves 63.
    	final PitchFaderAction action = new PitchFaderAction(
				this);
    	put(MidiActions.ACTION_SP_PITCH_FADER, action);
	}
	
	@Override
	protected final void _setLoopIn() {
		final SetLoopInAction action = new SetLoopInAction(
				this);
    	put(MidiActions.ACTION_SP_SET_LOOP_IN, action);
	}
	
	@Override
	protected final void _setLoopOut() {
		final SetLoopOutAction action = new SetLoopOutAction(
				this);
    	put(MidiActions.ACTION_SP_SET_LOOP_OUT, action);
	}
	
	@Override
	public final void initConsoleButtons() {
		log.info("init Console Button Lights");

		// Zeroing first means any LED that the refreshes below do not re-light ends up dark, such
		// as the unfocused player's focus LED.
		clearAllLeds();

		// Each control refreshed here had its listener attached in the constructor, one per
		// player, and the refreshes run after the LEDs were zeroed.
		playerOneIndicator.update();
		playerTwoIndicator.update();
		playerOneSecondaryIndicator.update();
		playerTwoSecondaryIndicator.update();

		player1PlayLed.updateLed();
		player2PlayLed.updateLed();

		player1CueLed.updateLed();
		player2CueLed.updateLed();

		player1ButtonK.update();
		player2ButtonK.update();

		player1ButtonL.update();
		player2ButtonL.update();

		player1ButtonM.update();
		player2ButtonM.update();

		player1ButtonV.update();
		player2ButtonV.update();

		player1ButtonW.update();
		player2ButtonW.update();

		player1ButtonU.update();
		player2ButtonU.update();

		player1ButtonO.update();
		player2ButtonO.update();

		// Only player ids 1 and 2 light a focus LED; any other id leaves both focus LEDs dark
		// after the clear.
		SoundPlayerPanel panel = getFocusedSoundPlayerPanel();

		if (panel.playerInfo.getPlayerId() == 1) {
			sendMidiOut(TotalControlMixerSurface.ledPlayerOneFocus, true);
		} else if (panel.playerInfo.getPlayerId() == 2) {
			sendMidiOut(TotalControlMixerSurface.ledPlayerTwoFocus, true);
		}

		playerOneSoundControl.update();
		playerTwoSoundControl.update();
	}

	@Override
	protected final void _monitorSwitch() {
		final MonitorSwitchAction action = new MonitorSwitchAction(
				this);
		actions.put(MidiActions.ACTION_MIXER_MONITOR_ONOFF, action);
	}

	/**
	 * Sends 39 messages (controllers 48 through 86) as control changes with value 0, then the same
	 * 39 as note-ons with velocity 0, then an off for every ConsoleLed. One message object is
	 * reused and rewritten before each send.
	 */
	public final void clearAllLeds() {
		final MidiControlMessage m = new MidiControlMessage();

		for (int i = 48; i <= 86; i++) {
			m.setMessage(0, MidiStatus.CONTROL_CHANGE.statusByte, i, 0);
			sendMidiOut(m);
		}

		for (int i = 48; i <= 86; i++) {
			// A note-on with velocity 0 counts as note-off in MIDI, so this also darkens LEDs
			// addressed by note number rather than by controller.
			m.setMessage(0, MidiStatus.NOTE_ON.statusByte, i, 0);
			sendMidiOut(m);
		}
		
		// Each ConsoleLed is turned off through its own stored message, separately from the
		// numeric range above.
		for (ConsoleLed led : ConsoleLed.all()) {
			sendMidiOut(led.message, false);
		}
	}
}
