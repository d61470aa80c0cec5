package solvato;

/**
 * Raises the player's pitch step by step while the value is above 64.
 */
final class PitchBendUpAction extends MidiActionHandler {

	private final MixerConsole mixer;

	PitchBendUpAction(final MixerConsole mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// A release stops the bend timer, whichever player it was started for.
		mixer.pitchBend(player, 1, m.getValue());
	}

}
