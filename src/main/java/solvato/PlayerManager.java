/*
 * Lazily creates one shared holder of the panels for players 1 and 2 and the id of the focused
 * player, which starts at 1; SoundPlayerPanel.activate sets it.
 */
package solvato;

/**
 * Holds the two player panels and which of them has the focus.
 */
final class PlayerManager {
	private static PlayerManager instance;

	private final SoundPlayerPanel player1 = new SoundPlayerPanel(1);
	private final SoundPlayerPanel player2 = new SoundPlayerPanel(2);
	private int focusedPlayer = 1;

	static synchronized PlayerManager getInstance() {
		if (instance == null) {
			instance = new PlayerManager();
		}
		return instance;
	}

	SoundPlayerPanel getSoundPlayerPanel(int playerId) {
		// Ids other than 1 and 2 give null.
		return playerId == 1 ? player1 : playerId == 2 ? player2 : null;
	}

	int getFocusedPlayer() {
		return focusedPlayer;
	}

	void setFocusedPlayer(int playerId) {
		focusedPlayer = playerId;
	}
}
