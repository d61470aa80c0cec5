package solvato;

/**
 * Sets fader B (gain) of the focused player's console to the value.
 */
final class GainAction extends MidiActionHandler {

	GainAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// The player argument is not used; the value is clamped to 0..127.
		MixerConsole.focusedConsole().getFaderB().setValue(m.getValue());
	}

}
