package solvato;

/**
 * The decks of one player, or of every player for -1.
 */
final class DeckManager {
	private final int playerId;

	private DeckManager(int playerId) {
		this.playerId = playerId;
	}

	/**
	 * Each call makes a new object; nothing is cached.
	 */
	static DeckManager get(int playerId) {
		return new DeckManager(playerId);
	}

	void updatePitchSettings() {
		// Only ids 1 and 2 exist here, so any other id except -1 updates nothing.
		for (int id = 1; id <= 2; id++) {
			if (playerId == -1 || playerId == id) {
				PlayerManager.getInstance().getSoundPlayerPanel(id).pitchSlider.updatePitchSettings();
			}
		}
	}
}
