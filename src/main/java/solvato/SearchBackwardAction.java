package solvato;

/**
 * Holds button P (search backward) selected while the value is above 64.
 */
final class SearchBackwardAction extends MidiActionHandler {

	SearchBackwardAction(final MixerConsole mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// Values up to 64 clear the selection, so a release deselects the button.
		MixerConsole.consoleOf(player).getButtonP().setSelected(m.getValue() > 64);
	}

}
