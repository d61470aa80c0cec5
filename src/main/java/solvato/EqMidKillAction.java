/*
 * Toggles button L on console1 for player 1, or on console2 for any other player number, but only
 * for values above 64.
 */
package solvato;

final class EqMidKillAction extends MidiActionHandler {

	EqMidKillAction(final TotalControlMixerSurface mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		final int data2 = m.getValue();
		SelectableControl button = null;

    	if (player == 1){
    		button = AudioServices.getInstance().console1.getButtonL();
		} else {
			button = AudioServices.getInstance().console2.getButtonL();
		}

		if (button != null) {
			// A value of 64 does nothing and 65 toggles; the value never sets the state directly.
			if (data2 > 64) {
				button.setSelected(!button.isSelected());
			}
		}
	}

}
