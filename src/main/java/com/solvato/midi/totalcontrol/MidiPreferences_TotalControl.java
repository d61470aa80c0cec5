/*
 * Keeps one lazily built set of TotalControl bindings, shared through getInstance. The constructor
 * makes every binding in one pass: a single bindPlayers call takes the numbers 1 and 33 and 24
 * per-player actions, then eleven bind calls map controllers 64 to 74 to one action each, all with
 * 0 as the last argument.
 */
package com.solvato.midi.totalcontrol;

import solvato.MidiActions;
import solvato.MidiPreferences;

/**
 * The TotalControl's bindings, on its channel 15.
 */
public final class MidiPreferences_TotalControl extends MidiPreferences {
	/**
	 * Stays null until the first getInstance call.
	 */
	private static MidiPreferences_TotalControl instance;

	/**
	 * Synchronized, so two threads calling at once still get the same single instance.
	 */
	public static synchronized MidiPreferences_TotalControl getInstance() {
		if (instance == null) {
			instance = new MidiPreferences_TotalControl();
		}
		return instance;
	}

	private MidiPreferences_TotalControl() {
		// The 24 actions go to bindPlayers in this exact order, so inserting, removing or moving
		// one changes what sits at every later position.
		bindPlayers(1, 33, MidiActions.ACTION_SP_PLAY, MidiActions.ACTION_SP_PAUSE, MidiActions.ACTION_SP_STOP,
				MidiActions.ACTION_SP_PITCH_FADER, MidiActions.ACTION_MIXER_VOLUME,
				MidiActions.ACTION_MIXER_EQ_HIGH_KILL, MidiActions.ACTION_MIXER_EQ_MID_KILL,
				MidiActions.ACTION_MIXER_EQ_LOW_KILL, MidiActions.ACTION_SP_SEARCH_FORWARD,
				MidiActions.ACTION_SP_SEARCH_BACKWARD, MidiActions.ACTION_SP_NEXT,
				MidiActions.ACTION_MIXER_MONITOR_ONOFF, MidiActions.ACTION_SP_JOGWHEEL,
				MidiActions.ACTION_SP_PITCH_BEND_UP, MidiActions.ACTION_SP_PITCH_BEND_DOWN,
				MidiActions.ACTION_SP_PITCH_VALUE_UP, MidiActions.ACTION_SP_PITCH_VALUE_DOWN,
				MidiActions.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF, MidiActions.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF,
				MidiActions.ACTION_MIXER_EFFECTS_FLANGER_ONOFF, MidiActions.ACTION_SP_SET_LOOP_IN,
				MidiActions.ACTION_SP_SET_LOOP_OUT, MidiActions.ACTION_SP_SWITCH_PITCH_TIME,
				MidiActions.ACTION_SP_SYNC_BPM);
		// the rest act on the mixer or the focused player
		bind(64, MidiActions.ACTION_MIXER_CROSSFADER, 0);
		bind(65, MidiActions.ACTION_MIXER_EFFECTS_CUTOFF, 0);
		bind(66, MidiActions.ACTION_MIXER_EFFECTS_FLANGER, 0);
		bind(67, MidiActions.ACTION_MIXER_EFFECTS_RESONANCE, 0);
		bind(68, MidiActions.ACTION_MIXER_GAIN, 0);
		bind(69, MidiActions.ACTION_MIXER_PFL_MIX, 0);
		bind(70, MidiActions.ACTION_PL_SCROLL, 0);
		bind(71, MidiActions.ACTION_PL_LOAD_SELECTED_PLAYLIST_FILE, 0);
		bind(72, MidiActions.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER1, 0);
		bind(73, MidiActions.ACTION_GUI_SET_PLAYER_FOCUS_TO_PLAYER2, 0);
		bind(74, MidiActions.ACTION_MIXER_MASTER_VOLUME, 0);
	}
}
