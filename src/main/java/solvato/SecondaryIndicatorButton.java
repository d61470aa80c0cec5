/*
 * Adds nothing to SelectableControl; SoundPlayerPanel uses it for the sync switch.
 */
package solvato;

final class SecondaryIndicatorButton extends SelectableControl {
	SecondaryIndicatorButton(String text) {
		super(text);
	}
}
