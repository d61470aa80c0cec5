/*
 * Flips the selected state of the given player's panel indicator, but only for control-change
 * messages; other commands are ignored.
 */
package solvato;

final class ToggleFirstIndicatorAction extends MidiActionHandler {

	private MixerConsole owner;

	ToggleFirstIndicatorAction(final MixerConsole owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(final MidiControlMessage msg, final int player) {
		if (msg.shortMessage.getCommand() == MidiCommand.CONTROL) {
			final SoundPlayerPanel spPanel = owner.getSoundPlayerPanelByPlayerID(player);
			// The flip does not depend on the value, so two control messages in a row restore the
			// state.
			spPanel.indicator.setSelected(!spPanel.indicator.isSelected());
		}
	}

}
