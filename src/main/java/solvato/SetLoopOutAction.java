package solvato;

/**
 * Toggles button O (loop) of the player's console on a value above 64.
 */
final class SetLoopOutAction extends MidiActionHandler {

	SetLoopOutAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// The player argument alone picks which console's button O toggles.
		MixerConsole.toggleOnPress(MixerConsole.consoleOf(player).getButtonO(), m.getValue());
	}

}
