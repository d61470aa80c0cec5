package solvato;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

// one settings panel in a scroll pane
final class OptionsCard extends JPanel {
    OptionsCard(SettingsPanelBase settingsPanel) {
        super(new BorderLayout());
        // The card scrolls when a settings panel is larger than the space it is given.
        add(new JScrollPane(settingsPanel), BorderLayout.CENTER);
    }
}
