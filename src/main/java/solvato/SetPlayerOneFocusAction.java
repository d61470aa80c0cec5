package solvato;

/**
 * Gives player one the focus and moves the focus LED to it.
 */
final class SetPlayerOneFocusAction extends MidiActionHandler {

	private final TotalControlMixerSurface mixer;

	SetPlayerOneFocusAction(final TotalControlMixerSurface mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// The message value is ignored: any message moves the focus to player one.
		mixer.getSoundPlayer1().activate();
		// Both LEDs are set each time, so they end up showing one focused player.
		mixer.sendMidiOut(TotalControlMixerSurface.ledPlayerOneFocus, true);
		mixer.sendMidiOut(TotalControlMixerSurface.ledPlayerTwoFocus, false);
	}

}
