/*
 * Passes each action event to the panel given at construction, which loads the skin selected
 * there.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// the Load button of the skin card
final class LoadSkinListener implements ActionListener {
    private Um25SkinningOptionsPanel panel;

    LoadSkinListener(Um25SkinningOptionsPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        panel.loadSelectedSkin();
    }
}
