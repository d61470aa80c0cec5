package solvato;

/**
 * Lowers the player's pitch by one minor increment on a value above 64.
 */
final class PitchValueDownAction extends MidiActionHandler {

	private final TotalControlMixerSurface mixer;

	PitchValueDownAction(final TotalControlMixerSurface mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// Only a press moves the pitch, so each press is one step and its release does nothing.
		if (m.getValue() > 64) {
			mixer.movePitch(player, -1);
		}
	}

}
