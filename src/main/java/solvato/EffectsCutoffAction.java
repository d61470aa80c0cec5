package solvato;

/**
 * Sets fader D (cutoff amount) of the focused player's console to the value.
 */
final class EffectsCutoffAction extends MidiActionHandler {

	EffectsCutoffAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// The player argument is not used: the focused console gets the value, clamped to 0..127
		// by FaderControl.
		MixerConsole.focusedConsole().getFaderD().setValue(m.getValue());
	}

}
