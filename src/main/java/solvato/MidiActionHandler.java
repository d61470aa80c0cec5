package solvato;

/**
 * What a console does for one bound controller; player is the player the binding names.
 */
abstract class MidiActionHandler {
	/**
	 * When called from MixerConsole.send, this runs on the Swing event thread.
	 */
	public abstract void actionPerformed(MidiControlMessage m, int player);
}
