/*
 * Builds a settings page of three task panes (sound player, automix, mixer) whose controls mirror
 * values held by the SystemPreferences singleton, and writes those values back. buildLayout
 * creates every control, seeds most of them from the stored settings and finishes with
 * refreshControls. refresh and reloadSettings rerun refreshControls, which overwrites any unsaved
 * edits with the stored values, while saveSettings copies each control's state into the settings.
 * The constructor registers the panel as a preference listener, so a change to one of the pitch
 * keys updates the decks and the three pitch spinners, and a fading-duration change is passed on
 * to the mixer's fader. Several controls are disabled and relabelled depending on Edition feature
 * checks.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.awt.BorderLayout;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

/**
 * Overrides the refresh, buildLayout, saveSettings and reloadSettings hooks of SettingsPanelBase,
 * and receives preference changes through the listener that the constructor registers.
 */
public final class MixingSettingsPanel extends SettingsPanelBase
	implements PreferenceChangeListener
	{
		private Translator			translator;
		private SystemPreferences	settings;
		/**
		 * The logger is named after the runtime class, and saveSettings uses it to record numeric
		 * values that could not be saved.
		 */
		private Logger				logger						= Logger.getLogger(this.getClass().getName());
		private NumberSpinner		frameSearchSpinner;
		private CheckBoxField		interruptConfirmCheckBox;
		private CheckBoxField		removePlayedFilesCheckBox;
		private CheckBoxField		readFromCDDBCheckBox;
		private CheckBoxField		resetEQOnLoadCheckBox;
		private NumberSpinner		pitchRangeSpinner;
		private NumberSpinner		pitchMinorIncrementSpinner;
		private NumberSpinner		pitchMajorIncrementSpinner;
		private CheckBoxField		useVolumeNormalizationCheckBox;
		private CheckBoxField		endlessLoopCheckBox;
		private NumberSpinner		gainOffsetWithRGSpinner;
		private NumberSpinner		gainOffsetWithoutRGSpinner;
		private CheckBoxField		resetPitchOnLoadCheckBox;
		private CheckBoxField		resetCrossfaderOnQuitCheckBox;
		private CheckBoxField		brakePlayersOnQuitCheckBox;
		private CheckBoxField		startPlayerOnDoubleClickCheckBox;
		private CheckBoxField		loadTracksOnlyIfStoppedCheckBox;
		private NumberSpinner		rgReferenceVolumeSpinner;
		private CheckBoxField		skipNormalizedTracksCheckBox;
		private CheckBoxField		moveCrossfaderCheckBox;
		private CheckBoxField		useSilenceDetectionCheckBox;
		private CheckBoxField		loadNextTrackCheckBox;
		private CheckBoxField		skipBPMAnalysedTracksCheckBox;
		private ComboBoxField		bpmAnalysisModeComboBox;
		/**
		 * These three fields are package-private so that SongFinishWarningListener can change
		 * their enabled state; they stay null until buildLayout assigns them.
		 */
		NumberSpinner				songFinishWarningTimeSpinner;
		CheckBoxField				songFinishWarningCheckBox;
		LabelField					songFinishWarningLabel;


		/**
		 * Rereads every control from the stored settings, so any edit that has not been saved is
		 * lost.
		 */
		@Override
		public final void refresh()
		{
			refreshControls();
		}


		/**
		 * The listener is registered before initialize() runs, but preferenceChange uses the pitch
		 * spinners, and those exist only once buildLayout has created them.
		 */
		public MixingSettingsPanel()
		{
			this.translator = Translator.getInstance();
			this.settings = SystemPreferences.getInstance();
			this.settings.addPreferencesChangeListener(this);
			initialize();
		}


		@Override
		protected final void buildLayout()
		{
			setLayout(new BorderLayout());
			// container holding the soundplayer, automix and mixer task panes
			TaskPaneContainer taskPanelContainer = new TaskPaneContainer();
			// first setup the soundplayer-settings-panel with all its components
			TaskPane soundPlayerTaskPane;
			(soundPlayerTaskPane = new TaskPane(taskPanelContainer)).setCollapsed(false);
			soundPlayerTaskPane.setTitle(this.translator
				.translate("setup/mixing/soundplayer/jlabel[@id='soundplayer']/label"));
			JPanel soundPlayerPanel = soundPlayerTaskPane;
			// In TableLayout, -2 means preferred size and -1 means fill the remaining space. The
			// columns are therefore: label at preferred width, a 15-pixel gap, a 55-pixel spinner
			// column, and a fill column. The 15 preferred-height rows match rows 0 to 14 used
			// below.
			double size[][] =
				{
					{-2, 15, 55, -1}, // Columns
					{-2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2}
				}; // Rows
			soundPlayerPanel.setLayout(new TableLayout(size));
			soundPlayerPanel.add(new LabelField(this.translator
				.translate("setup/mixing/soundplayer/jlabel[@id='frameSearchLength']/label")), "0,0");
			NumberSpinnerModel spinnerNumberModel = new NumberSpinnerModel(
				Integer.valueOf(this.settings.getFrameSearchLength()), Integer.valueOf(1), null,
				Integer.valueOf(1));
			this.frameSearchSpinner = new NumberSpinner();
			this.frameSearchSpinner.setModel(spinnerNumberModel);
			this.frameSearchSpinner.setValue(this.settings.getFrameSearchLength());
			// The constraint "2,0" puts the spinner in column 2 of row 0, next to its label in
			// column 0.
			soundPlayerPanel.add(this.frameSearchSpinner, "2,0");
			soundPlayerPanel.add(new LabelField(this.translator
				.getString("setup/mixing/soundplayer/jlabel[@id='pitchRange']/label")), "0,1");
			spinnerNumberModel = new NumberSpinnerModel(
				this.settings.getPitchRange(), 1, 100, 1);
			this.pitchRangeSpinner = new NumberSpinner();
			this.pitchRangeSpinner.setModel(spinnerNumberModel);
			soundPlayerPanel.add(this.pitchRangeSpinner, "2,1");
			soundPlayerPanel.add(new LabelField(this.translator
				.getString("setup/mixing/soundplayer/jlabel[@id='pitchMajorIncrement']/label")), "0,2");
			spinnerNumberModel = new NumberSpinnerModel(this.settings.getPitchMajorIncrement(),
				0.01d, 100.0d, 0.05d);
			this.pitchMajorIncrementSpinner = new NumberSpinner();
			this.pitchMajorIncrementSpinner.setModel(spinnerNumberModel);
			soundPlayerPanel.add(this.pitchMajorIncrementSpinner, "2,2");
			soundPlayerPanel.add(new LabelField(this.translator
				.getString("setup/mixing/soundplayer/jlabel[@id='pitchMinorIncrement']/label")), "0,3");
			spinnerNumberModel = new NumberSpinnerModel(this.settings.getPitchMinorIncrement(),
				0.01d, 100.0d, 0.01d);
			this.pitchMinorIncrementSpinner = new NumberSpinner();
			this.pitchMinorIncrementSpinner.setModel(spinnerNumberModel);
			soundPlayerPanel.add(this.pitchMinorIncrementSpinner, "2,3");
			(this.resetPitchOnLoadCheckBox = new CheckBoxField(
				this.translator
					.translate("setup/mixing/soundplayer/jlabel[@id='resetPitchOnLoad']/label")))
				.setSelected(this.settings.isResetPitchOnLoad());
			// The constraint "0,4,3,4" spans columns 0 to 3 of row 4, so a checkbox label can run
			// across the full width instead of being squeezed into the label column.
			soundPlayerPanel.add(this.resetPitchOnLoadCheckBox, "0,4,3,4");
			(this.resetEQOnLoadCheckBox = new CheckBoxField(
				this.translator
					.translate("setup/mixing/soundplayer/jlabel[@id='resetEQOnLoad']/label")))
				.setSelected(this.settings.isResetEQOnLoad());
			soundPlayerPanel.add(this.resetEQOnLoadCheckBox, "0,5,3,5");
			this.songFinishWarningCheckBox = new CheckBoxField(
				this.translator
					.getString("setup/mixing/soundplayer/jlabel[@id='enableSongFinishWarning']/label"));
			// This listener is attached before the warning label and spinner are created further
			// down. Any item event fired before then reaches a listener that finds them null,
			// which is why the listener guards against null.
			this.songFinishWarningCheckBox
				.addItemListener(new SongFinishWarningListener(this));
			// When Edition reports feature 10 unavailable, the checkbox is disabled and a suffix
			// is added to its text.
			if (!Edition.isFeatureAvailable(10))
			{
				this.songFinishWarningCheckBox.setEnabled(false);
				this.songFinishWarningCheckBox.setText(this.songFinishWarningCheckBox
					.getText()
					+ " (only "
					+ "DeckStar Lite"
					+ "/" + "DeckStar Studio" + ")");
				this.songFinishWarningCheckBox.setSelected(false);
			}
			// The checkbox is seeded from the stored flag here, and this call runs in both
			// branches of the feature check above.
			this.songFinishWarningCheckBox
				.setSelected(this.settings.isSoundPlayerSongFinishWarningEnabled());
			soundPlayerPanel.add(this.songFinishWarningCheckBox, "0,6,3,6");
			// The leading spaces indent this label visually under the checkbox it depends on.
			this.songFinishWarningLabel = new LabelField("      "
				+ this.translator
					.getString("setup/mixing/soundplayer/jlabel[@id='songFinishWarning']/label"));
			soundPlayerPanel.add(this.songFinishWarningLabel, "0,7");
			spinnerNumberModel = new NumberSpinnerModel(
				this.settings.getSoundPlayerSongFinishWarningTime(), 1, 120, 1);
			this.songFinishWarningTimeSpinner = new NumberSpinner();
			this.songFinishWarningTimeSpinner.setModel(spinnerNumberModel);
			soundPlayerPanel.add(this.songFinishWarningTimeSpinner, "2,7");
			// The enabled state is set here explicitly, because any item event from the
			// setSelected calls above reached the listener while this spinner and label were still
			// null. Without feature 10 they stay disabled; otherwise they follow the stored
			// warning flag.
			if (!Edition.isFeatureAvailable(10))
			{
				this.songFinishWarningTimeSpinner.setEnabled(false);
				this.songFinishWarningLabel.setEnabled(false);
			} else
			{
				this.songFinishWarningTimeSpinner
					.setEnabled(this.settings.isSoundPlayerSongFinishWarningEnabled());
				this.songFinishWarningLabel
					.setEnabled(this.settings.isSoundPlayerSongFinishWarningEnabled());
			}
			(this.interruptConfirmCheckBox = new CheckBoxField(
				this.translator
					.translate("setup/mixing/soundplayer/jlabel[@id='showPlayingInterruptConfirmation']/label")))
				.setSelected(this.settings.isShowPlayerInterruptConfirmation());
			soundPlayerPanel.add(this.interruptConfirmCheckBox, "0,8,3,8");
			(this.loadTracksOnlyIfStoppedCheckBox = new CheckBoxField(
				this.translator
					.translate("setup/mixing/soundplayer/jlabel[@id='loadTracksOnlyIfPlayerIsStopped']/label")))
				.setSelected(this.settings.sp_isLoadTracksOnlyIfPlayerIsStopped());
			soundPlayerPanel.add(this.loadTracksOnlyIfStoppedCheckBox, "0,9,3,9");
			(this.startPlayerOnDoubleClickCheckBox = new CheckBoxField(
				this.translator
					.translate("setup/mixing/soundplayer/jlabel[@id='startPlayerOnDoubleClick']/label")))
				.setSelected(this.settings.sp_isStartPlayerOnDoubleClick());
			soundPlayerPanel.add(this.startPlayerOnDoubleClickCheckBox, "0,10,3,10");
			(this.removePlayedFilesCheckBox = new CheckBoxField(
				this.translator
					.translate("setup/mixing/soundplayer/jlabel[@id='removePlayedFiles']/label")))
				.setSelected(this.settings.isRemovePlayedFiles());
			soundPlayerPanel.add(this.removePlayedFilesCheckBox, "0,11,3,11");
			this.loadNextTrackCheckBox = new CheckBoxField();
			this.translator.localize(this.loadNextTrackCheckBox,
				"setup/mixing/soundplayer/jcheckbox[@id='loadNextTrackWhenSongHasFinished']");
			this.loadNextTrackCheckBox
				.setSelected(this.settings.sp_isLoadNextTrackWhenSongHasFinished());
			soundPlayerPanel.add(this.loadNextTrackCheckBox, "0,12,3,12");
			(this.readFromCDDBCheckBox = new CheckBoxField(
				this.translator
					.translate("setup/mixing/soundplayer/jlabel[@id='readFromCDDB']/label")))
				.setSelected(this.settings.isReadFromCDDB());
			soundPlayerPanel.add(this.readFromCDDBCheckBox, "0,13,3,13");
			(this.brakePlayersOnQuitCheckBox = new CheckBoxField(
				this.translator
					.translate("setup/mixing/soundplayer/jlabel[@id='brakePlayersOnQuit']/label")))
				.setSelected(this.settings.sp_isBrakePlayersOnQuit());
			soundPlayerPanel.add(this.brakePlayersOnQuitCheckBox, "0,14,3,14");
			taskPanelContainer.addTaskPane(soundPlayerTaskPane);
			// setup the Automix panel
			TaskPane taskPane;
			(taskPane = new TaskPane(taskPanelContainer)).setTitle(this.translator
				.getString("setup/mixing/automix/jlabel[@id='automix']/label"));
			JPanel panel = taskPane;
			// The automix pane uses six columns and four preferred rows, of which only rows 0 and
			// 1 are filled. Each checkbox spans columns 0 to 3.
			size = new double[][]
				{
					{-2, 15, 55, 15, -2, -1}, // Columns
					{-2, -2, -2, -2}
				}; // Rows
			panel.setLayout(new TableLayout(size));
			this.endlessLoopCheckBox = new CheckBoxField();
			this.translator.localize(this.endlessLoopCheckBox,
				"setup/mixing/automix/jcheckbox[@id='endlessLoop']");
			this.endlessLoopCheckBox
				.setSelected(this.settings.isAutoMixEndlessLoop());
			panel.add(this.endlessLoopCheckBox, "0,0,3,0");
			this.moveCrossfaderCheckBox = new CheckBoxField();
			this.translator.localize(this.moveCrossfaderCheckBox,
				"setup/mixing/automix/jcheckbox[@id='moveCrossfaderAutomatically']");
			this.moveCrossfaderCheckBox
				.setSelected(this.settings.isMoveCrossfaderOnAutoMixStartStop());
			panel.add(this.moveCrossfaderCheckBox, "0,1,3,1");
			(panel = new JPanel()).setOpaque(false);
			taskPanelContainer.addTaskPane(taskPane);
			// setup the general mixing settings panel
			(taskPane = new TaskPane(taskPanelContainer)).setTitle(this.translator
				.getString("setup/mixing/mixer/jlabel[@id='mixer']/label"));
			panel = taskPane;
			// The mixer pane has a single fill column. Its rows 0 to 3 hold, in order, the
			// crossfader checkbox, the volume-normalization group, the silence-detection group and
			// the BPM-analysis group.
			size = new double[][]
				{
					{-1}, // Columns
					{-2, -2, -2, -2}
				}; // Rows
			panel.setLayout(new TableLayout(size));
			this.resetCrossfaderOnQuitCheckBox = new CheckBoxField();
			this.translator.localize(this.resetCrossfaderOnQuitCheckBox,
				"setup/mixing/mixer/jcheckbox[@id='resetCrossfaderOnQuit']");
			this.resetCrossfaderOnQuitCheckBox
				.setSelected(this.settings.isResetCrossfaderOnQuit());
			panel.add(this.resetCrossfaderOnQuitCheckBox, "0,0");
			JPanel volumeNormalizationPanel;
			(volumeNormalizationPanel = new JPanel()).setOpaque(false);
			// The columns are a preferred-width label, a 55-pixel spinner column and a fill
			// column. The five rows hold the normalization checkbox, the skip checkbox and three
			// label/spinner pairs.
			double panelLayoutSize[][] =
				{
					{-2, 55, -1}, {-2, -2, -2, -2, -2}
				}; // Columns // Rows
			volumeNormalizationPanel.setLayout(new TableLayout(panelLayoutSize));
			// A titled border surrounds a 5-pixel empty inset, so the controls do not touch the
			// border line. The same pattern is used for the silence-detection and BPM groups.
			CompoundBorder compoundBorder = BorderFactory
				.createCompoundBorder(
					BorderFactory
						.createTitledBorder(this.translator
							.translate("setup/mixing/mixer/jlabel[@id='volumeNormalization']/text")),
					BorderFactory.createEmptyBorder(5, 5, 5, 5));
			volumeNormalizationPanel.setBorder(compoundBorder);
			this.useVolumeNormalizationCheckBox = new CheckBoxField();
			this.translator
				.localize(this.useVolumeNormalizationCheckBox,
					"setup/mixing/mixer/jcheckbox[@id='useVolumeNormalization']");
			this.useVolumeNormalizationCheckBox
				.setSelected(this.settings.isVolumeNormalization());
			// Without feature 3, the normalization checkbox is disabled, marked with a suffix and
			// deselected in the view.
			if (!Edition.isFeatureAvailable(3))
			{
				this.useVolumeNormalizationCheckBox.setEnabled(false);
				this.useVolumeNormalizationCheckBox
					.setText(this.useVolumeNormalizationCheckBox.getText()
						+ " (only " + "DeckStar Studio" + ")");
				this.useVolumeNormalizationCheckBox.setSelected(false);
				// Disabling a JPanel in Swing does not disable its children, so the controls
				// inside this panel are disabled one by one further down.
				volumeNormalizationPanel.setEnabled(false);
			}
			volumeNormalizationPanel.add(this.useVolumeNormalizationCheckBox,
				"0,0,2,0");
			this.skipNormalizedTracksCheckBox = new CheckBoxField();
			this.translator.localize(this.skipNormalizedTracksCheckBox,
				"setup/mixing/mixer/jcheckbox[@id='skipNormalizedTracks']");
			this.skipNormalizedTracksCheckBox
				.setSelected(this.settings.isRGSkipAnalysedTracks());
			// The constraint "0,1,1,1" spans only the label and spinner columns, leaving the fill
			// column empty.
			volumeNormalizationPanel.add(this.skipNormalizedTracksCheckBox, "0,1,1,1");
			LabelField labelField = new LabelField();
			this.translator
				.localize(labelField, "setup/mixing/mixer/jlabel[@id='refvolume']");
			volumeNormalizationPanel.add(labelField, "0,2");
			NumberSpinnerModel spinnerModel = new NumberSpinnerModel(
				this.settings.getRGReferenceVolume(), null, null, 0.5);
			this.rgReferenceVolumeSpinner = new NumberSpinner();
			this.rgReferenceVolumeSpinner.setModel(spinnerModel);
			this.rgReferenceVolumeSpinner.setValue(this.settings.getRGReferenceVolume());
			volumeNormalizationPanel.add(this.rgReferenceVolumeSpinner, "1,2");
			LabelField gainOffsetLabel = new LabelField();
			this.translator
				.localize(gainOffsetLabel, "setup/mixing/mixer/jlabel[@id='gainOffset']");
			volumeNormalizationPanel.add(gainOffsetLabel, "0,3");
			spinnerModel = new NumberSpinnerModel(this.settings.getGainOffsetWithRG(), null,
				null, 0.1);
			this.gainOffsetWithRGSpinner = new NumberSpinner();
			this.gainOffsetWithRGSpinner.setModel(spinnerModel);
			this.gainOffsetWithRGSpinner.setValue(this.settings.getGainOffsetWithRG());
			volumeNormalizationPanel.add(this.gainOffsetWithRGSpinner, "1,3");
			LabelField gainOffsetWithoutRGLabel = new LabelField();
			this.translator.localize(gainOffsetWithoutRGLabel,
				"setup/mixing/mixer/jlabel[@id='gainOffsetWithoutRG']");
			volumeNormalizationPanel.add(gainOffsetWithoutRGLabel, "0,4");
			spinnerModel = new NumberSpinnerModel(this.settings.getGainOffsetWithoutRG(),
				null, null, 0.1);
			this.gainOffsetWithoutRGSpinner = new NumberSpinner();
			this.gainOffsetWithoutRGSpinner.setModel(spinnerModel);
			this.gainOffsetWithoutRGSpinner.setValue(this.settings.getGainOffsetWithoutRG());
			volumeNormalizationPanel.add(this.gainOffsetWithoutRGSpinner, "1,4");
			// This applies the same feature-3 check to the reference-volume label, its spinner and
			// the skip checkbox.
			if (!Edition.isFeatureAvailable(3))
			{
				labelField.setEnabled(false);
				this.rgReferenceVolumeSpinner.setEnabled(false);
				this.skipNormalizedTracksCheckBox.setEnabled(false);
			}
			panel.add(volumeNormalizationPanel, "0,1");
			JPanel silenceDetectionPanel;
			(silenceDetectionPanel = new JPanel()).setOpaque(false);
			panelLayoutSize = new double[][] { { -2, 55, -1 }, // Columns
				{ -2, -2 } }; // Rows
			// The 5-pixel horizontal gap is set on the layout object, so it is created as a local
			// before being installed.
			TableLayout layout = new TableLayout(panelLayoutSize);
			layout.setHGap(5);
			silenceDetectionPanel.setLayout(layout);
			String title = this.translator
				.translate("setup/mixing/mixer/jlabel[@id='silenceDetection']/text");
			// Without feature 20 the group title gets a suffix, and the controls inside are
			// disabled below.
			if (!Edition.isFeatureAvailable(20)) title = title.concat(" (only DeckStar Studio)");
			compoundBorder = BorderFactory.createCompoundBorder(
				BorderFactory
					.createTitledBorder(title),
				BorderFactory.createEmptyBorder(5, 5, 5, 5));
			silenceDetectionPanel.setBorder(compoundBorder);
			this.useSilenceDetectionCheckBox = new CheckBoxField();
			this.translator
				.localize(this.useSilenceDetectionCheckBox,
					"setup/mixing/mixer/jcheckbox[@id='useSilenceDetection']");
			this.useSilenceDetectionCheckBox
				.setSelected(this.settings.audio_isUseSilenceDetection());
			// Here too, the checkbox is disabled and deselected one by one, because disabling the
			// panel does not reach it.
			if (!Edition.isFeatureAvailable(20))
			{
				this.useSilenceDetectionCheckBox.setEnabled(false);
				this.useSilenceDetectionCheckBox.setSelected(false);
				silenceDetectionPanel.setEnabled(false);
			}
			silenceDetectionPanel
				.add(this.useSilenceDetectionCheckBox, "0,0,2,0");
			panel.add(silenceDetectionPanel, "0,2");
			JPanel bpmAnalysisPanel;
			(bpmAnalysisPanel = new JPanel()).setOpaque(false);
			panelLayoutSize = new double[][] { { -2, -2, -1 }, // Columns
				{ -2, -2 } }; // Rows
			bpmAnalysisPanel.setLayout(new TableLayout(panelLayoutSize));
			title = translator.translate("setup/mixing/mixer/jlabel[@id='bpmAnalysisHeadline']/text");
			// The BPM group is gated by the same feature 20 as silence detection, with the same
			// title suffix.
			if (!Edition.isFeatureAvailable(20)) title = title.concat(" (only DeckStar Studio)");
			compoundBorder = BorderFactory.createCompoundBorder(
				BorderFactory
					.createTitledBorder(title),
				BorderFactory.createEmptyBorder(5, 5, 5, 5));
			bpmAnalysisPanel.setBorder(compoundBorder);
			this.skipBPMAnalysedTracksCheckBox = new CheckBoxField(
				translator
					.translate("setup/mixing/mixer/jcheckbox[@id='skipFilesWithBPMOnBPMCalculation']/label"));
			this.skipBPMAnalysedTracksCheckBox
				.setSelected(this.settings.mixer_isBPMCalculationSkipAnalysedTracks());
			if (!Edition.isFeatureAvailable(20))
			{
				this.skipBPMAnalysedTracksCheckBox.setEnabled(false);
				bpmAnalysisPanel.setEnabled(false);
			}
			bpmAnalysisPanel.add(
				this.skipBPMAnalysedTracksCheckBox,
				"0,0,2,0");
			LabelField textLabel = new LabelField();
			translator.localize(textLabel, "setup/mixing/mixer/jlabel[@id='bpmAnalysisMode']");
			bpmAnalysisPanel.add(textLabel, "0,1");
			// The combo box is filled from Edition's list of precisions. The item shown as
			// selected is chosen later, by refreshControls, from the stored precision value.
			this.bpmAnalysisModeComboBox = new ComboBoxField(Edition
				.getBpmAnalysisPrecisions());
			bpmAnalysisPanel.add(this.bpmAnalysisModeComboBox, "1,1");
			if (!Edition.isFeatureAvailable(20)) this.bpmAnalysisModeComboBox.setEnabled(false);
			panel.add(bpmAnalysisPanel, "0,3");
			taskPanelContainer.addTaskPane(taskPane);
			add(taskPanelContainer, BorderLayout.CENTER);
			// refreshControls runs last because it uses every control created above, including the
			// BPM combo box, whose selection is set nowhere else here.
			refreshControls();
		}


		/**
		 * All checkbox states are written directly. Each numeric spinner is saved inside its own
		 * try block, so a value that cannot be read or stored skips only that setting and is
		 * logged, while the remaining settings are still saved.
		 */
		@Override
		public final void saveSettings()
		{
			this.settings.setShowPlayerInterruptConfirmation(this.interruptConfirmCheckBox.isSelected());
			this.settings.setRemovePlayedFiles(this.removePlayedFilesCheckBox.isSelected());
			this.settings.sp_setLoadNextTrackWhenSongHasFinished(this.loadNextTrackCheckBox.isSelected());
			this.settings.setResetCrossfaderOnQuit(this.resetCrossfaderOnQuitCheckBox.isSelected());
			this.settings.setReadFromCDDB(this.readFromCDDBCheckBox.isSelected());
			this.settings.setResetEQOnLoad(this.resetEQOnLoadCheckBox.isSelected());
			this.settings.setResetPitchOnLoad(this.resetPitchOnLoadCheckBox.isSelected());
			this.settings.setAutoMixEndlessLoop(this.endlessLoopCheckBox.isSelected());
			this.settings.setMoveCrossfaderOnAutoMix(this.moveCrossfaderCheckBox.isSelected());
			this.settings.setSoundPlayerSongFinishWarningEnabled(this.songFinishWarningCheckBox.isSelected());
			this.settings.sp_setBrakePlayersOnQuit(this.brakePlayersOnQuitCheckBox.isSelected());
			this.settings.sp_setStartPlayerOnDoubleClick(this.startPlayerOnDoubleClickCheckBox.isSelected());
			this.settings.sp_setLoadTracksOnlyIfPlayerIsStopped(this.loadTracksOnlyIfStoppedCheckBox.isSelected());
			try
			{
				this.settings.setGainOffsetWithRG(this.gainOffsetWithRGSpinner.getDoubleValue());
			} catch (Exception e)
			{
				logger.log(Level.INFO, "", e);
			}
			try
			{
				this.settings.setGainOffsetWithoutRG(this.gainOffsetWithoutRGSpinner.getDoubleValue());
			} catch (Exception e)
			{
				logger.log(Level.INFO, "", e);
			}
			try
			{
				this.settings.setRGReferenceVolume(this.rgReferenceVolumeSpinner.getDoubleValue());
			} catch (Exception e)
			{
				logger.log(Level.INFO, "", e);
			}
			this.settings.setVolumeNormalization(this.useVolumeNormalizationCheckBox.isSelected());
			this.settings.setRGSkipAnalysedTracks(this.skipNormalizedTracksCheckBox.isSelected());
			try
			{
				// If this fails, the log message records the spinner's raw value, which helps tell
				// why it was not accepted as an integer.
				this.settings.setFrameSearchLength(this.frameSearchSpinner.getIntegerValue());
			} catch (Exception e)
			{
				logger.info("This is no number for framesearch-length = "
					+ this.frameSearchSpinner.getValue());
			}
			try
			{
				// If getIntegerValue returns null, calling intValue() throws a
				// NullPointerException. The catch here turns that into a printed stack trace
				// instead of stopping the save.
				this.settings.setPitchRange(this.pitchRangeSpinner.getIntegerValue().intValue());
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				this.settings.setPitchMinorIncrement(this.pitchMinorIncrementSpinner
					.getDoubleValue());
			} catch (Exception e)
			{
				logger.info("pitch minorincrement is no number ");
			}
			try
			{
				this.settings.setPitchMajorIncrement(this.pitchMajorIncrementSpinner
					.getDoubleValue());
			} catch (Exception e)
			{
				logger.info("pitch majorincrement is no number ");
			}
			// This value is checked for null instead of being wrapped in a try block, so a missing
			// number is logged and the stored warning time is left unchanged.
			Integer songFinishWarningTime = this.songFinishWarningTimeSpinner
				.getIntegerValue();
			if (songFinishWarningTime != null)
			{
				this.settings.setSoundPlayerSongFinishWarningTime(songFinishWarningTime);
			} else
			{
				logger.info("This is no number as SongFinishWarningTime");
			}
			this.settings.audio_setUseSilenceDetection(this.useSilenceDetectionCheckBox
				.isSelected());
			this.settings
				.mixer_setBPMCalculationSkipAnalysedTracks(this.skipBPMAnalysedTracksCheckBox
					.isSelected());
			// The combo box holds BpmAnalysisPrecision entries. Their int value field is what gets
			// stored, and refreshControls later compares it when restoring the selection.
			BpmAnalysisPrecision selectedBPMAnalysisPrecision = (BpmAnalysisPrecision) this.bpmAnalysisModeComboBox
				.getSelectedItem();
			this.settings.mixer_setBPMAnalysisPrecision(selectedBPMAnalysisPrecision.value);
		}


		@Override
		public final void reloadSettings()
		{
			refreshControls();
		}


		/**
		 * Overwrites each control with the current stored setting. It does not re-check the
		 * Edition features, so a disabled checkbox can show the stored flag even after buildLayout
		 * deselected it.
		 */
		public final void refreshControls()
		{
			this.frameSearchSpinner.setValue(this.settings.getFrameSearchLength());
			this.pitchRangeSpinner.setValue(this.settings.getPitchRange());
			this.pitchMinorIncrementSpinner.setValue(this.settings.getPitchMinorIncrement());
			this.pitchMajorIncrementSpinner.setValue(this.settings.getPitchMajorIncrement());
			this.resetEQOnLoadCheckBox.setSelected(this.settings.isResetEQOnLoad());
			this.resetPitchOnLoadCheckBox.setSelected(this.settings.isResetPitchOnLoad());
			this.songFinishWarningCheckBox.setSelected(this.settings
				.isSoundPlayerSongFinishWarningEnabled());
			this.songFinishWarningTimeSpinner.setValue(this.settings
				.getSoundPlayerSongFinishWarningTime());
			this.interruptConfirmCheckBox.setSelected(this.settings
				.isShowPlayerInterruptConfirmation());
			this.startPlayerOnDoubleClickCheckBox
				.setSelected(this.settings.sp_isStartPlayerOnDoubleClick());
			this.loadTracksOnlyIfStoppedCheckBox
				.setSelected(this.settings.sp_isLoadTracksOnlyIfPlayerIsStopped());
			this.loadNextTrackCheckBox
				.setSelected(this.settings.sp_isLoadNextTrackWhenSongHasFinished());
			this.removePlayedFilesCheckBox.setSelected(this.settings.isRemovePlayedFiles());
			this.readFromCDDBCheckBox.setSelected(this.settings.isReadFromCDDB());
			this.brakePlayersOnQuitCheckBox.setSelected(this.settings.sp_isBrakePlayersOnQuit());
			this.endlessLoopCheckBox.setSelected(this.settings.isAutoMixEndlessLoop());
			this.moveCrossfaderCheckBox.setSelected(this.settings
				.isMoveCrossfaderOnAutoMixStartStop());
			this.useVolumeNormalizationCheckBox.setSelected(this.settings
				.isVolumeNormalization());
			this.gainOffsetWithRGSpinner.setValue(this.settings.getGainOffsetWithRG());
			this.gainOffsetWithoutRGSpinner.setValue(this.settings.getGainOffsetWithoutRG());
			this.rgReferenceVolumeSpinner.setValue(this.settings.getRGReferenceVolume());
			this.skipNormalizedTracksCheckBox.setSelected(this.settings
				.isRGSkipAnalysedTracks());
			this.useSilenceDetectionCheckBox
				.setSelected(this.settings.audio_isUseSilenceDetection());
			this.skipBPMAnalysedTracksCheckBox
				.setSelected(this.settings.mixer_isBPMCalculationSkipAnalysedTracks());
			int currentBPMAnalysisPrecisionMode = this.settings
				.mixer_getBPMAnalysisPrecision();
			ComboBoxModel comboBoxModel = this.bpmAnalysisModeComboBox.getModel();
			// falls back to HIGH when the stored precision matches no entry
			BpmAnalysisPrecision bpmAnalysisPrecision = BpmAnalysisPrecision.HIGH;
			// Scans the model for the entry whose value equals the stored int. For example, a
			// stored value matching the model's third entry selects that entry and stops the loop
			// at m = 2; if no entry matches, the HIGH default is kept.
			for (int m = 0; m < comboBoxModel.getSize(); m++)
			{
				BpmAnalysisPrecision entry = (BpmAnalysisPrecision) comboBoxModel.getElementAt(m);
				if (entry.value == currentBPMAnalysisPrecisionMode)
				{
					bpmAnalysisPrecision = entry;
					break;
				}
			}
			this.bpmAnalysisModeComboBox.setSelectedItem(bpmAnalysisPrecision);
		}


		/**
		 * Handles three kinds of key and ignores all others: the fading duration, and the pitch
		 * keys that are grouped together. The value of the changed key is read back from
		 * SystemPreferences, not from the event.
		 */
		public final void preferenceChange(PreferenceChangeEvent evt)
		{
			String key = evt.getKey();
			if (key.equals("mixer.fading_duration"))
			{
				AudioServices audioServices = AudioServices.getInstance();
				// The new fading duration is pushed straight to the fader of the shared
				// AudioServices mixer, because this panel has no control for it.
				audioServices.mixer.fader.setFadingDuration(this.settings.getFadingDurationDouble());
			}
			if (key.equals("audio.pitch_range") || key.equals("audio.pitch_majorincrement")
				|| key.equals("audio.pitch_minorincrement"))
			{
				// A change to any one of the three pitch keys triggers updatePitchSettings on
				// DeckManager.get(-1) and reloads all three pitch spinners, so the spinners show
				// the stored values even when the change came from elsewhere.
				DeckManager.get(-1).updatePitchSettings();
				this.pitchRangeSpinner.setValue(this.settings.getPitchRange());
				this.pitchMajorIncrementSpinner
					.setValue(this.settings.getPitchMajorIncrement());
				this.pitchMinorIncrementSpinner
					.setValue(this.settings.getPitchMinorIncrement());
			}
		}

	}
