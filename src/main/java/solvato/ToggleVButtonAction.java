/*
 * Flips button V on console1 for player 1 or on console2 for player 2, whatever the MIDI value is.
 */
package solvato;

final class ToggleVButtonAction extends MidiActionHandler {

	ToggleVButtonAction(final MixerConsole mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		SelectableControl button = null;

    	if (player == 1){
    		button = AudioServices.getInstance().console1.getButtonV();
		} else if (player == 2) {
			button = AudioServices.getInstance().console2.getButtonV();
		}

		// Other player numbers find no button, and even a value of 0 toggles.
		if (button != null) {
				button.setSelected(!button.isSelected());
		}
	}

}
