package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.text.ParseException;
import java.util.logging.Logger;

/**
 * The audio card: the crossfader's fading duration in seconds. MixingSettingsPanel's preference
 * listener hands a saved change on to the mixer.
 */
final class AudioOptionsPanel extends SettingsPanelBase {
    NumberSpinner fadingDurationSpinner;
    private Logger logger = Logger.getLogger(this.getClass().getName());

    AudioOptionsPanel() {
        initialize();
    }

    @Override
    protected final void buildLayout() {
        // label, a 15 px gap, a 55 px spinner and filler, as on the mixing card
        setLayout(new TableLayout(new double[][] {{-2, 15, 55, -1}, {-2}}));
        add(new LabelField(Translator.getInstance().translate("setup/audio/jlabel[@id='fadingDuration']/label")), "0,0");
        fadingDurationSpinner = new NumberSpinner();
        // no negative durations, no upper bound, steps of 0.1 seconds
        fadingDurationSpinner.setModel(new NumberSpinnerModel(SystemPreferences.getInstance().getFadingDurationDouble(), 0.0d, null, 0.1d));
        add(fadingDurationSpinner, "2,0");
    }

    @Override
    public final void saveSettings() {
        try {
            // Text that is not a number throws ParseException; the stored duration then stays as
            // it was.
            SystemPreferences.getInstance().setFadingDuration(fadingDurationSpinner.getDoubleValue());
        } catch (ParseException ex) {
            logger.info("fading duration is no number");
        }
    }

    @Override
    public final void reloadSettings() {
        // Unsaved edits in the spinner are discarded.
        fadingDurationSpinner.setValue(SystemPreferences.getInstance().getFadingDurationDouble());
    }

    @Override
    public final void refresh() {
        reloadSettings();
    }
}
