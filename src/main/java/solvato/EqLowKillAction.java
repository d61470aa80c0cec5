/*
 * Toggles button M on console1 for player 1, or on console2 for any other player number, but only
 * for values above 64.
 */
package solvato;

final class EqLowKillAction extends MidiActionHandler {

	EqLowKillAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		final int data2 = m.getValue();
		SelectableControl button = null;

    	if (player == 1){
    		button = AudioServices.getInstance().console1.getButtonM();
		} else {
			button = AudioServices.getInstance().console2.getButtonM();
		}

		if (button != null) {
			// Values 0–64 do nothing, and each message from 65–127 flips the state once.
			if (data2 > 64) {
				button.setSelected(!button.isSelected());
			}
		}
	}

}
