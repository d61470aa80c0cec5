package solvato;

/**
 * Sets fader A (volume) of the player's console to the value.
 */
final class VolumeAction extends MidiActionHandler {

	/**
	 * The mixer argument is not kept; the console is looked up per player when a message arrives.
	 */
	VolumeAction(final MixerConsole mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// The message value goes to fader A unchanged.
		MixerConsole.consoleOf(player).getFaderA().setValue(m.getValue());
	}

}
