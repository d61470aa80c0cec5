package solvato;

/**
 * The mixer state of both players; this part plays no audio.
 */
final class AudioServices {
	private static AudioServices instance;

	final Console console1 = new Console();
	final Console console2 = new Console();
	final Mixer mixer = new Mixer();

	/**
	 * The two consoles and the mixer are made with this instance and live as long as the process.
	 */
	static synchronized AudioServices getInstance() {
		if (instance == null) {
			instance = new AudioServices();
		}
		return instance;
	}
}
