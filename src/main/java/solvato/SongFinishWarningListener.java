/*
 * On each item event, sets the enabled state of the song-finish-warning label and time spinner to
 * match whether their checkbox is selected.
 */
package solvato;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class SongFinishWarningListener implements ItemListener
	{

		private MixingSettingsPanel	settingsPanel	= null;


		SongFinishWarningListener(MixingSettingsPanel settingsPanel)
		{
			this.settingsPanel = settingsPanel;
		}


		public final void itemStateChanged(ItemEvent event)
		{
			// Returns early while buildLayout has not yet assigned the spinner or label, because
			// this listener is attached to the checkbox before either one exists.
			if (settingsPanel.songFinishWarningTimeSpinner == null) return;
			if (settingsPanel.songFinishWarningLabel == null) return;
			settingsPanel.songFinishWarningTimeSpinner
				.setEnabled(this.settingsPanel.songFinishWarningCheckBox.isSelected());
			settingsPanel.songFinishWarningLabel
				.setEnabled(this.settingsPanel.songFinishWarningCheckBox.isSelected());
		}

	}
