/*
 * Fills three combo boxes from the translator and the MIDI system, shows the stored preferences in
 * them, and writes them back on save. The device lists are read only once, in buildLayout, and
 * refresh only reselects stored values. Index 0 of each device box is the "none" entry, which is
 * stored as null.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;

/**
 * The MIDI card: the console kind and its input and output devices. Saving connects the console
 * anew.
 */
final class MidiOptionsPanel extends SettingsPanelBase {
    ComboBoxField controllerComboBox;
    ComboBoxField inDeviceComboBox;
    ComboBoxField outDeviceComboBox;
    private Translator translator = Translator.getInstance();
    private SystemPreferences settings = SystemPreferences.getInstance();
    private Logger logger = Logger.getLogger(this.getClass().getName());

    MidiOptionsPanel() {
        initialize();
    }

    @Override
    protected final void buildLayout() {
        // TableLayout uses -2 for preferred size and -1 to fill the rest. The columns are the
        // labels, a 15-pixel gap, a 250-pixel combo column and a filler. The three rows each take
        // their preferred height.
        TableLayout layout = new TableLayout(new double[][] {{-2, 15, 250, -1}, {-2, -2, -2}});
        layout.setVGap(5);
        setLayout(layout);
        add(new LabelField(translator.translate("setup/midi/jlabel[@id='controller']/label")), "0,0");
        // the index is the stored controller: 0 none, 1 generic console, 2 control surface
        controllerComboBox = new ComboBoxField(new Object[] {
            translator.translate("setup/midi/controller[@id='none']/label"),
            translator.translate("setup/midi/controller[@id='console']/label"),
            translator.translate("setup/midi/controller[@id='surface']/label")});
        add(controllerComboBox, "2,0");
        add(new LabelField(translator.translate("setup/midi/jlabel[@id='inDevice']/label")), "0,1");
        inDeviceComboBox = new ComboBoxField(deviceNames(true));
        add(inDeviceComboBox, "2,1");
        add(new LabelField(translator.translate("setup/midi/jlabel[@id='outDevice']/label")), "0,2");
        outDeviceComboBox = new ComboBoxField(deviceNames(false));
        add(outDeviceComboBox, "2,2");
        // Runs only after all three boxes exist, because reloadSettings sets each of them.
        reloadSettings();
    }

    // "none", then the devices that send (input) or receive (output) MIDI
    private Object[] deviceNames(boolean input) {
        Vector names = new Vector();
        names.add(translator.translate("setup/midi/jlabel[@id='noDevice']/label"));
        for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
            try {
                MidiDevice device = MidiSystem.getMidiDevice(info);
                // getMaxTransmitters or getMaxReceivers returns -1 for unlimited and 0 for none.
                // Any nonzero count lists the device, so a device with both kinds of port shows up
                // in both boxes.
                if ((input ? device.getMaxTransmitters() : device.getMaxReceivers()) != 0) {
                    names.add(info.getName());
                }
            } catch (MidiUnavailableException ex) {
                // A device that cannot be obtained is logged under its name and skipped, and the
                // rest of the list is still built.
                logger.log(Level.WARNING, info.getName(), ex);
            }
        }
        return names.toArray();
    }

    // the selected device name, null for "none"
    private static String selectedDevice(ComboBoxField comboBox) {
        // Index 0 is the translated "none" entry, so only an index of 1 or more yields a device
        // name.
        return comboBox.getSelectedIndex() > 0 ? (String) comboBox.getSelectedItem() : null;
    }

    // "none" first; a stored device that is not plugged in leaves "none" selected
    private static void selectDevice(ComboBoxField comboBox, String name) {
        comboBox.setSelectedIndex(0);
        if (name != null) {
            comboBox.setSelectedItem(name);
        }
    }

    @Override
    public final void saveSettings() {
        // The controller is stored as the box index, so the three entries above must keep their
        // order.
        settings.setMidiController(controllerComboBox.getSelectedIndex());
        settings.setMidiInDevice(selectedDevice(inDeviceComboBox));
        settings.setMidiOutDevice(selectedDevice(outDeviceComboBox));
        // Reconnects on every save, even when no value has changed.
        Application.getInstance().connectConsole();
    }

    @Override
    public final void reloadSettings() {
        controllerComboBox.setSelectedIndex(settings.getMidiController());
        selectDevice(inDeviceComboBox, settings.getMidiInDevice());
        selectDevice(outDeviceComboBox, settings.getMidiOutDevice());
    }

    @Override
    public final void refresh() {
        // Reselects the stored values only; devices are not scanned again.
        reloadSettings();
    }
}
