/*
 * Holds string constants only; the private constructor keeps the class from being instantiated.
 * MixerConsole maps these keys to handlers, and MidiPreferences maps controller numbers to them.
 * Both sides must use the same constant for a controller to reach a handler. The part before the
 * dot groups related keys.
 */
package solvato;

/**
 * Keys of the console actions; the MIDI preferences bind controller numbers to them.
 */
public final class MidiActions {
	/**
	 * Play is first in the default bindPlayers list, so controller 1 plays player 1 and controller
	 * 33 plays player 2.
	 */
	public static final String ACTION_SP_PLAY = "sp.play";
	public static final String ACTION_SP_PAUSE = "sp.pause";
	public static final String ACTION_SP_STOP = "sp.stop";
	public static final String ACTION_SP_PITCH_FADER = "sp.pitch_fader";
	public static final String ACTION_SP_PITCH_BEND_UP = "sp.pitch_bend_up";
	public static final String ACTION_SP_PITCH_BEND_DOWN = "sp.pitch_bend_down";
	public static final String ACTION_SP_PITCH_VALUE_UP = "sp.pitch_value_up";
	public static final String ACTION_SP_PITCH_VALUE_DOWN = "sp.pitch_value_down";
	public static final String ACTION_SP_SWITCH_PITCH_TIME = "sp.switch_pitch_time";
	public static final String ACTION_SP_SEARCH_FORWARD = "sp.search_forward";
	public static final String ACTION_SP_SEARCH_BACKWARD = "sp.search_backward";
	public static final String ACTION_SP_NEXT = "sp.next";
	public static final String ACTION_SP_JOGWHEEL = "sp.jogwheel";
	public static final String ACTION_SP_SET_LOOP_IN = "sp.set_loop_in";
	public static final String ACTION_SP_SET_LOOP_OUT = "sp.set_loop_out";
	public static final String ACTION_SP_SYNC_BPM = "sp.sync_bpm";
	/**
	 * Mixer keys act on mixer controls. Volume is fifth in the default list, so it is bound to
	 * controller 5 for player 1 and to controller 37 for player 2.
	 */
	public static final String ACTION_MIXER_VOLUME = "mixer.volume";
	public static final String ACTION_MIXER_GAIN = "mixer.gain";
	/**
	 * The crossfader is bound once, to controller 64, with player 0.
	 */
	public static final String ACTION_MIXER_CROSSFADER = "mixer.crossfader";
	public static final String ACTION_MIXER_MASTER_VOLUME = "mixer.master_volume";
	public static final String ACTION_MIXER_PFL_MIX = "mixer.pfl_mix";
	public static final String ACTION_MIXER_MONITOR_ONOFF = "mixer.monitor_onoff";
	public static final String ACTION_MIXER_EQ_HIGH_KILL = "mixer.eq_high_kill";
	public static final String ACTION_MIXER_EQ_MID_KILL = "mixer.eq_mid_kill";
	public static final String ACTION_MIXER_EQ_LOW_KILL = "mixer.eq_low_kill";
	public static final String ACTION_MIXER_EFFECTS_CUTOFF = "mixer.effects_cutoff";
	public static final String ACTION_MIXER_EFFECTS_FLANGER = "mixer.effects_flanger";
	public static final String ACTION_MIXER_EFFECTS_RESONANCE = "mixer.effects_resonance";
	public static final String ACTION_MIXER_EFFECTS_CUTOFF_ONOFF = "mixer.effects_cutoff_onoff";
	public static final String ACTION_MIXER_EFFECTS_FLANGER_ONOFF = "mixer.effects_flanger_onoff";
	public static final String ACTION_MIXER_EFFECTS_RESONANCE_ONOFF = "mixer.effects_resonance_onoff";
	/**
	 * The default bindings in MidiPreferences give no controller to the pl and gui keys. The same
	 * holds for the pitch value, pitch/time switch, gain, master volume and PFL mix keys.
	 */
	public static final String ACTION_PL_SCROLL = "pl.scroll";
	public static final String ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE = "pl.load_selected_playlist_file";
	public static final String ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1 = "gui.set_player_focus_to_player1";
	public static final String ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2 = "gui.set_player_focus_to_player2";

	private MidiActions() {
	}
}
