package solvato;

/**
 * Sets fader E (flanger amount) of the focused player's console to the value.
 */
final class EffectsFlangerAction extends MidiActionHandler {

	EffectsFlangerAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// The player argument is not used: the focused console gets the value, clamped to 0..127.
		MixerConsole.focusedConsole().getFaderE().setValue(m.getValue());
	}

}
