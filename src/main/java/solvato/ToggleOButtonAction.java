package solvato;

/**
 * Toggles button O (loop) of the player's console on every message, as ToggleKButtonAction does K.
 */
final class ToggleOButtonAction extends MidiActionHandler {

	ToggleOButtonAction(final MixerConsole mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		final SelectableControl button = MixerConsole.consoleOf(player).getButtonO();
		// Press and release both toggle, because the value is not looked at.
		button.setSelected(!button.isSelected());
	}

}
