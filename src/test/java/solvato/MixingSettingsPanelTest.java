/*
 * Builds MixingSettingsPanel against the shared SystemPreferences. It checks how the controls save
 * to and reload from the preferences, how text that is no number is handled, which controls each
 * edition enables, and how a pitch range change spreads. Fields are reached by reflection through
 * control, so renaming one breaks these tests only at run time. The After hook puts the edition
 * back to FREE, because editionsLockWhatTheyLack switches the global Edition.
 */
package solvato;

import static org.junit.Assert.*;

import com.solvato.preferences.SystemPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import javax.swing.JComponent;
import javax.swing.JSpinner;

import org.junit.After;
import org.junit.Test;

public class MixingSettingsPanelTest {
    private final SystemPreferences prefs = SystemPreferences.getInstance();

    @After
    public void free() {
        Edition.setCurrent(Edition.FREE);
    }

    @SuppressWarnings("unchecked")
    private static <T extends JComponent> T control(MixingSettingsPanel panel, String name) throws Exception {
        Field field = MixingSettingsPanel.class.getDeclaredField(name);
        // setAccessible lifts the language access check, which would otherwise make get throw for
        // a field that is not public.
        field.setAccessible(true);
        return (T) field.get(panel);
    }

    @Test
    public void savesItsControlsAndReloadsTheStoredValues() throws Exception {
        // Preferences are seeded before construction and then overwritten through the controls, so
        // saveSettings must write 17 and MEDIUM back.
        prefs.setFrameSearchLength(10);
        MixingSettingsPanel panel = new MixingSettingsPanel();
        NumberSpinner frameSearch = control(panel, "frameSearchSpinner");
        ComboBoxField precision = control(panel, "bpmAnalysisModeComboBox");
        frameSearch.setValue(17);
        precision.setSelectedItem(BpmAnalysisPrecision.MEDIUM);
        panel.saveSettings();
        assertEquals(17, prefs.getFrameSearchLength());
        assertEquals(BpmAnalysisPrecision.MEDIUM.value, prefs.mixer_getBPMAnalysisPrecision());
        // The stored values change behind the panel and are then reloaded. This shows that
        // reloadSettings reads the preferences and does not keep the old control values.
        prefs.setFrameSearchLength(5);
        prefs.mixer_setBPMAnalysisPrecision(BpmAnalysisPrecision.LOW.value);
        panel.reloadSettings();
        assertEquals(5, frameSearch.getValue());
        assertEquals(BpmAnalysisPrecision.LOW, precision.getSelectedItem());
        // a stored precision no entry has falls back to HIGH
        prefs.mixer_setBPMAnalysisPrecision(99);
        panel.reloadSettings();
        // The stored value 99 matches no entry and falls back to HIGH.
        assertEquals(BpmAnalysisPrecision.HIGH, precision.getSelectedItem());
    }

    private static void type(JSpinner spinner, String text) {
        ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setText(text);
    }

    @Test
    public void textThatIsNoNumberIsLoggedAndTheRestIsSaved() throws Exception {
        prefs.setPitchMinorIncrement(0.05);
        prefs.setSoundPlayerSongFinishWarningTime(30);
        prefs.setFrameSearchLength(10);
        MixingSettingsPanel panel = new MixingSettingsPanel();
        List<String> logged = new ArrayList<>();
        // Collects the messages of the panel's logger in memory, so the test can check what the
        // save logged.
        Logger.getLogger(MixingSettingsPanel.class.getName()).addHandler(new StreamHandler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }
        });
        // Two fields get text that is no number while frame search gets a valid 12. The save must
        // keep the stored 0.05 and 30 and still write 12.
        type(control(panel, "pitchMinorIncrementSpinner"), "abc");
        type(panel.songFinishWarningTimeSpinner, "xyz");
        ((NumberSpinner) control(panel, "frameSearchSpinner")).setValue(12);
        panel.saveSettings();
        assertEquals(0.05, prefs.getPitchMinorIncrement(), 0);
        assertEquals(30, prefs.getSoundPlayerSongFinishWarningTime());
        assertEquals(12, prefs.getFrameSearchLength());
        // The messages are matched exactly, including the trailing space in the first one.
        assertTrue(logged.contains("pitch minorincrement is no number "));
        assertTrue(logged.contains("This is no number as SongFinishWarningTime"));
    }

    @Test
    public void editionsLockWhatTheyLack() throws Exception {
        // All three stored flags are set to false before the free panel is built.
        prefs.setSoundPlayerSongFinishWarningEnabled(false);
        prefs.setVolumeNormalization(false);
        prefs.audio_setUseSilenceDetection(false);
        // In the FREE edition the warning box, its time, volume normalization, silence detection
        // and BPM mode are all disabled, and the box label carries an "(only " note.
        MixingSettingsPanel free = new MixingSettingsPanel();
        assertFalse(free.songFinishWarningCheckBox.isEnabled());
        assertTrue(free.songFinishWarningCheckBox.getText().contains("(only "));
        assertFalse(free.songFinishWarningTimeSpinner.isEnabled());
        assertFalse(control(free, "useVolumeNormalizationCheckBox").isEnabled());
        assertFalse(control(free, "useSilenceDetectionCheckBox").isEnabled());
        assertFalse(control(free, "bpmAnalysisModeComboBox").isEnabled());
        // LITE enables the warning and its time but not normalization. The warning flag is stored
        // as true first, so the time spinner starts out enabled.
        Edition.setCurrent(Edition.LITE);
        prefs.setSoundPlayerSongFinishWarningEnabled(true);
        MixingSettingsPanel lite = new MixingSettingsPanel();
        assertTrue(lite.songFinishWarningCheckBox.isEnabled());
        assertTrue(lite.songFinishWarningTimeSpinner.isEnabled());
        assertFalse(control(lite, "useVolumeNormalizationCheckBox").isEnabled());
        // the warning time follows its check box
        lite.songFinishWarningCheckBox.setSelected(false);
        assertFalse(lite.songFinishWarningTimeSpinner.isEnabled());
        // STUDIO enables both normalization and silence detection.
        Edition.setCurrent(Edition.STUDIO);
        MixingSettingsPanel studio = new MixingSettingsPanel();
        assertTrue(control(studio, "useVolumeNormalizationCheckBox").isEnabled());
        assertTrue(control(studio, "useSilenceDetectionCheckBox").isEnabled());
    }

    @Test
    public void aPitchRangeChangeReachesTheSpinnerAndThePlayers() throws Exception {
        // A range of 8 is stored before the panel exists and 20 after it. The spinner and player
        // two's slider must pick up the later change from the preferences.
        prefs.setPitchRange(8);
        MixingSettingsPanel panel = new MixingSettingsPanel();
        NumberSpinner range = control(panel, "pitchRangeSpinner");
        PitchSlider slider = PlayerManager.getInstance().getSoundPlayerPanel(2).pitchSlider;
        prefs.setPitchRange(20);
        // waitFor polls on the event thread for up to five seconds. A range of 20 gives a slider
        // maximum of 2000, which is 100 slider units per unit of range.
        SetupDialogTest.waitFor(() -> range.getValue().equals(20) && slider.getMaximum() == 2000);
    }
}
