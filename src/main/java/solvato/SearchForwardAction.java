package solvato;

/**
 * Holds button N (search forward) selected while the value is above 64.
 */
final class SearchForwardAction extends MidiActionHandler {

	SearchForwardAction(final MixerConsole mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// Values up to 64 clear the selection, so a release deselects the button.
		MixerConsole.consoleOf(player).getButtonN().setSelected(m.getValue() > 64);
	}

}
