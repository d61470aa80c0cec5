package solvato;

import com.solvato.preferences.SystemPreferences;

import javax.swing.JSlider;

/**
 * Pitch of one player in hundredths of a percent, over plus and minus the stored pitch range.
 */
final class PitchSlider extends JSlider {
	PitchSlider() {
		super();
		// The bounds are set before the value; the range is read again only when
		// updatePitchSettings is called.
		updatePitchSettings();
		setValue(0);
	}

	// the range in hundredths of a percent
	int getPitchRange() {
		return SystemPreferences.getInstance().getPitchRange() * 100;
	}

	void updatePitchSettings() {
		int range = getPitchRange();
		setMinimum(-range);
		setMaximum(range);
	}

	// a controller value 0..127, 63 the centre, is scaled onto the range
	void setValue(int value, boolean fromController) {
		if (fromController) {
			int range = getPitchRange();
			// A range of 8 gives 800: value 0 gives -800, 63 gives 0, and 127 gives 64*800/64 =
			// 800.
			value = value <= 63 ? (value - 63) * range / 63 : (value - 63) * range / 64;
		}
		setValue(value);
	}
}
