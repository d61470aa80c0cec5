package solvato;

/**
 * Holds button Q (next track) selected while the value is above 64.
 */
final class NextAction extends MidiActionHandler {

	/**
	 * The mixer argument is not kept; the console is looked up by player.
	 */
	NextAction(final MixerConsole mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		MixerConsole.consoleOf(player).getButtonQ().setSelected(m.getValue() > 64);
	}

}
