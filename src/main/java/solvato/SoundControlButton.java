/*
 * Adds nothing to SelectableControl; SoundPlayerPanel uses it for the key-lock switch.
 */
package solvato;

final class SoundControlButton extends SelectableControl {
	SoundControlButton(String text) {
		super(text);
	}
}
