package solvato;

/**
 * Gives player two the focus and moves the focus LED to it.
 */
final class SetPlayerTwoFocusAction extends MidiActionHandler {

	private final TotalControlMixerSurface mixer;

	SetPlayerTwoFocusAction(final TotalControlMixerSurface mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// The message value is ignored: any message moves the focus to player two.
		mixer.getSoundPlayer2().activate();
		// Both LEDs are set each time, so they end up showing one focused player.
		mixer.sendMidiOut(TotalControlMixerSurface.ledPlayerTwoFocus, true);
		mixer.sendMidiOut(TotalControlMixerSurface.ledPlayerOneFocus, false);
	}

}
