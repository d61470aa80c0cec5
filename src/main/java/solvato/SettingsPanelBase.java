package solvato;

import javax.swing.JPanel;

/**
 * A card of the setup dialog; subclasses call initialize() once their fields are set.
 */
abstract class SettingsPanelBase extends JPanel {
    protected void initialize() {
        // Called from subclass constructors after their field initializers have run; called from
        // this constructor, those fields would still be null.
        buildLayout();
    }

    protected abstract void buildLayout();

    public abstract void saveSettings();

    public abstract void reloadSettings();

    public abstract void refresh();

    public void applySettings() {
        saveSettings();
    }

    public void discardChanges() {
        reloadSettings();
    }

    public void refreshList() {
        refresh();
    }
}
