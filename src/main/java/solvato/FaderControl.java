package solvato;

/**
 * A fader or knob of the mixer: a value 0..127 and, for the crossfader, a fading duration.
 */
final class FaderControl {
	private int value;
	private double fadingDuration;

	void setValue(int value) {
		// For example, -5 stores 0 and 200 stores 127.
		this.value = Math.max(0, Math.min(127, value));
	}

	int getValue() {
		return value;
	}

	/**
	 * This value is not clamped; the audio card's spinner keeps it at 0 or more.
	 */
	void setFadingDuration(double seconds) {
		fadingDuration = seconds;
	}

	double getFadingDuration() {
		return fadingDuration;
	}
}
