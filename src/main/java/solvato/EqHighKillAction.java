package solvato;

/**
 * Toggles the K button of the player's console on a value above 64, as its EQ kill siblings.
 */
final class EqHighKillAction extends MidiActionHandler {

	EqHighKillAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// Unlike the effects faders, this follows the message's player, not the focus.
		MixerConsole.toggleOnPress(MixerConsole.consoleOf(player).getButtonK(), m.getValue());
	}

}
