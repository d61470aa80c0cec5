package solvato;

/**
 * Selects the player's loop switch (third indicator) on a value above 64.
 */
final class SetLoopInAction extends MidiActionHandler {

	private final TotalControlMixerSurface mixer;

	SetLoopInAction(final TotalControlMixerSurface mixer) {
		super();
		this.mixer = mixer;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage m, final int player) {
		// Values of 64 and below do nothing; this action never clears the switch.
		if (m.getValue() > 64) {
			mixer.getSoundPlayerPanelByPlayerID(player).thirdIndicator.setSelected(true);
		}
	}

}
