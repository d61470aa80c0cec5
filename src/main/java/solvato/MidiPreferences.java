package solvato;

import java.util.HashMap;
import java.util.Map;

/**
 * The generic console's bindings: a controller number on the console's channel names an action key
 * and the player it acts for (0 where it acts for no one player).
 */
public class MidiPreferences {
	private static MidiPreferences instance;

	record Binding(String key, int player) {
	}

	private final Map<Integer, Binding> bindings = new HashMap<Integer, Binding>();

	public static synchronized MidiPreferences getInstance() {
		if (instance == null) {
			instance = new MidiPreferences();
			// Player 1 gets controllers 1 to 24 and player 2 gets 33 to 56 in list order; play is
			// 1 and 33, resonance 24 and 56.
			instance.bindPlayers(1, 33, MidiActions.ACTION_SP_PLAY, MidiActions.ACTION_SP_PAUSE,
					MidiActions.ACTION_SP_STOP, MidiActions.ACTION_SP_PITCH_FADER, MidiActions.ACTION_MIXER_VOLUME,
					MidiActions.ACTION_MIXER_EQ_HIGH_KILL, MidiActions.ACTION_MIXER_EQ_MID_KILL,
					MidiActions.ACTION_MIXER_EQ_LOW_KILL, MidiActions.ACTION_SP_SEARCH_FORWARD,
					MidiActions.ACTION_SP_SEARCH_BACKWARD, MidiActions.ACTION_SP_NEXT,
					MidiActions.ACTION_MIXER_MONITOR_ONOFF, MidiActions.ACTION_SP_JOGWHEEL,
					MidiActions.ACTION_SP_PITCH_BEND_UP, MidiActions.ACTION_SP_PITCH_BEND_DOWN,
					MidiActions.ACTION_MIXER_EFFECTS_CUTOFF_ONOFF, MidiActions.ACTION_MIXER_EFFECTS_RESONANCE_ONOFF,
					MidiActions.ACTION_MIXER_EFFECTS_FLANGER_ONOFF, MidiActions.ACTION_SP_SET_LOOP_IN,
					MidiActions.ACTION_SP_SET_LOOP_OUT, MidiActions.ACTION_SP_SYNC_BPM,
					MidiActions.ACTION_MIXER_EFFECTS_CUTOFF, MidiActions.ACTION_MIXER_EFFECTS_FLANGER,
					MidiActions.ACTION_MIXER_EFFECTS_RESONANCE);
			// The crossfader on 64 acts for no player and lies outside both player ranges.
			instance.bind(64, MidiActions.ACTION_MIXER_CROSSFADER, 0);
		}
		return instance;
	}

	protected MidiPreferences() {
	}

	protected final void bind(final int controller, final String key, final int player) {
		// A later bind on the same controller replaces the earlier binding.
		bindings.put(controller, new Binding(key, player));
	}

	// the n-th key goes to controller first1 + n for player 1 and first2 + n for player 2
	protected final void bindPlayers(final int first1, final int first2, final String... keys) {
		// Player 2 is bound after player 1, so where the two ranges overlap player 2's binding
		// wins.
		for (int i = 0; i < keys.length; i++) {
			bind(first1 + i, keys[i], 1);
			bind(first2 + i, keys[i], 2);
		}
	}

	// null for an unbound controller
	Binding getBinding(final int controller) {
		return bindings.get(controller);
	}
}
