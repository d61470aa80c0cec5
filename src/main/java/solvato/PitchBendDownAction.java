package solvato;

/**
 * Lowers the player's pitch step by step while the value is above 64.
 */
final class PitchBendDownAction extends MidiActionHandler {

	private final MixerConsole mixer;

	PitchBendDownAction(final MixerConsole mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// A value of 64 or less stops the shared bend timer, for either player.
		mixer.pitchBend(player, -1, m.getValue());
	}

}
