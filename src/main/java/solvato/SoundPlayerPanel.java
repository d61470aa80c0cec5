/*
 * Builds one player's panel of translated controls and keeps play and cue in step. Clicks on play
 * and cue come back to actionPerformed, which sets both buttons' modes, so each click also tells
 * their LED listeners. activate records this panel as the focused player in PlayerManager. The
 * controls are package-visible fields, which the MIDI action classes read directly.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * One player: play and cue, the pitch slider, and the monitor, sync, loop and key-lock switches.
 */
final class SoundPlayerPanel extends JPanel implements ActionListener {
	final PlayerInfo playerInfo;
	final PlayerButton playButton;
	final PlayerButton cueButton;
	final PitchSlider pitchSlider = new PitchSlider();
	final IndicatorButton indicator;
	final SecondaryIndicatorButton secondaryIndicator;
	final SelectableControl thirdIndicator;
	final SoundControlButton soundControl;

	SoundPlayerPanel(int playerId) {
		// "wrap 4" starts a new row after every four cells and "span 4" fills a whole row, so the
		// rows are: the label, play and cue, the slider, then the four switches.
		super(new MigLayout("wrap 4", "[grow,fill]"));
		Translator translator = Translator.getInstance();
		setBorder(BorderFactory.createEtchedBorder());
		playerInfo = new PlayerInfo(playerId, translator.translate("player/jlabel[@id='player']/label") + " " + playerId);
		playButton = new PlayerButton(translator.translate("player/jbutton[@id='play']/label"));
		cueButton = new PlayerButton(translator.translate("player/jbutton[@id='cue']/label"));
		indicator = new IndicatorButton(translator.translate("player/jbutton[@id='monitor']/label"));
		secondaryIndicator = new SecondaryIndicatorButton(translator.translate("player/jbutton[@id='sync']/label"));
		thirdIndicator = new SelectableControl(translator.translate("player/jbutton[@id='loop']/label"));
		soundControl = new SoundControlButton(translator.translate("player/jbutton[@id='keylock']/label"));
		playButton.addActionListener(this);
		cueButton.addActionListener(this);
		add(playerInfo, "span 4");
		add(playButton, "span 2");
		add(cueButton, "span 2");
		add(pitchSlider, "span 4");
		add(indicator);
		add(secondaryIndicator);
		add(thirdIndicator);
		add(soundControl);
	}

	// play toggles playing and paused and clears cue; cue stops play and lights cue
	public final void actionPerformed(ActionEvent e) {
		if (e.getSource() == playButton) {
			// From mode 1 play goes to 3 (paused); from 2 or 3 it goes to 1. For example,
			// stopped→playing→paused→playing.
			playButton.setMode(playButton.getMode() == 1 ? 3 : 1);
			cueButton.setMode(2);
		} else {
			playButton.setMode(2);
			cueButton.setMode(1);
		}
	}

	// makes this the focused player and gives it the keyboard focus
	void activate() {
		PlayerManager.getInstance().setFocusedPlayer(playerInfo.getPlayerId());
		requestFocusInWindow();
	}
}
