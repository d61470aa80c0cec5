/*
 * Applies the pending settings of the setup dialog's audio, user interface, mixing, keymap, MIDI,
 * talk-over, skinning and light panels, in that order, and leaves the dialog open. A panel field
 * stays null until its tab is first shown, so each field is tested and a tab that was never opened
 * is skipped.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyListener implements ActionListener {
    private SetupDialog dialog;

    ApplyListener(SetupDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        if (dialog.audioOptions != null) {
            dialog.audioOptions.applySettings();
        }
        if (dialog.guiOptions != null) {
            dialog.guiOptions.applySettings();
        }
        if (dialog.mixingOptions != null) {
            dialog.mixingOptions.applySettings();
        }
        if (dialog.keymapOptions != null) {
            dialog.keymapOptions.applySettings();
        }
        if (dialog.midiOptions != null) {
            dialog.midiOptions.applySettings();
        }
        if (dialog.talkOverOptions != null) {
            dialog.talkOverOptions.applySettings();
        }
        if (dialog.skinningOptions != null) {
            dialog.skinningOptions.applySettings();
        }
        if (dialog.lightOptions != null) {
            dialog.lightOptions.applySettings();
        }
    }
}
