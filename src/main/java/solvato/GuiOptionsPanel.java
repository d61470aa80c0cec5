/*
 * A card with one checkbox bound to the gui.um25 setting. buildLayout creates and localizes the
 * box and loads the stored value, saveSettings writes the box's state back, and reloadSettings and
 * refresh read the store again.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

// the user interface card: which skin card the setup dialog builds on its first visit
final class GuiOptionsPanel extends SettingsPanelBase {
    CheckBoxField um25CheckBox;

    GuiOptionsPanel() {
        initialize();
    }

    @Override
    protected final void buildLayout() {
        setLayout(new TableLayout(new double[][] {{TableLayout.FILL}, {TableLayout.PREFERRED}}));
        um25CheckBox = new CheckBoxField();
        Translator.getInstance().localize(um25CheckBox, "setup/gui/jcheckbox[@id='um25']");
        add(um25CheckBox, "0,0");
        // Without this the new box would start unchecked, although the stored default is true.
        reloadSettings();
    }

    @Override
    public final void saveSettings() {
        SystemPreferences.getInstance().setUM25(um25CheckBox.isSelected());
    }

    @Override
    public final void reloadSettings() {
        um25CheckBox.setSelected(SystemPreferences.getInstance().isUM25());
    }

    @Override
    public final void refresh() {
        reloadSettings();
    }
}
