/*
 * Copies the incoming MIDI value unchanged onto fader E: console1's for player 1, console2's for
 * player 2.
 */
package solvato;

final class SetValueEAction extends MidiActionHandler {

	SetValueEAction(final MixerConsole mixer) {
		super();
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		final int data2 = m.getValue();
		FaderControl fader = null;

    	if (player == 1){
    		fader = AudioServices.getInstance().console1.getFaderE();
		} else if (player == 2) {
			fader = AudioServices.getInstance().console2.getFaderE();
		}

		// Any other player number leaves fader null, so the message is dropped.
		if (fader != null) {
				fader.setValue(data2);
		}
	}

}
