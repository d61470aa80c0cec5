/*
 * Cancel button handler of the setup dialog, with the same steps as the Escape action. Each built
 * panel is reverted: the user interface, mixing and MIDI panels reload their settings, and the
 * keymap, talk-over, skinning and light panels discard their changes. The dialog is then disposed.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
    private SetupDialog dialog;

    CancelListener(SetupDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        if (dialog.guiOptions != null) {
            dialog.guiOptions.reloadSettings();
        }
        if (dialog.mixingOptions != null) {
            dialog.mixingOptions.reloadSettings();
        }
        if (dialog.keymapOptions != null) {
            dialog.keymapOptions.discardChanges();
        }
        if (dialog.midiOptions != null) {
            dialog.midiOptions.reloadSettings();
        }
        if (dialog.talkOverOptions != null) {
            dialog.talkOverOptions.discardChanges();
        }
        if (dialog.skinningOptions != null) {
            dialog.skinningOptions.discardChanges();
        }
        if (dialog.lightOptions != null) {
            dialog.lightOptions.discardChanges();
        }
        dialog.dispose();
    }
}
