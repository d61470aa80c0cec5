package solvato;

import java.awt.BorderLayout;

// no setting of this card is known: it shows its heading only and has nothing to save
final class LightOptionsPanel extends SettingsPanelBase {
    LightOptionsPanel() {
        initialize();
    }

    @Override
    protected final void buildLayout() {
        setLayout(new BorderLayout());
        add(new LabelField(Translator.getInstance().translate("setup/light/jlabel[@id='heading']/label")), BorderLayout.NORTH);
    }

    /**
     * Nothing to store, reload or refresh; the card has no state beyond its heading label.
     */
    @Override
    public final void saveSettings() {
    }

    @Override
    public final void reloadSettings() {
    }

    @Override
    public final void refresh() {
    }
}
