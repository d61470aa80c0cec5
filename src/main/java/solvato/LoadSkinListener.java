package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// the Load button of the skin card
final class LoadSkinListener implements ActionListener {
    private Um25SkinningOptionsPanel panel;

    LoadSkinListener(Um25SkinningOptionsPanel panel0) {
        panel = panel0;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        panel.loadSelectedSkin();
    }
}
