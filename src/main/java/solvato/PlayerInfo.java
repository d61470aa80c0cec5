package solvato;

import javax.swing.JLabel;

// shows which player a panel is
final class PlayerInfo extends JLabel {
	/**
	 * The player number, 1 or 2 for the panels PlayerManager builds.
	 */
	private final int playerId;

	PlayerInfo(int playerId, String text) {
		super(text);
		this.playerId = playerId;
	}

	int getPlayerId() {
		return playerId;
	}
}
