/*
 * OK button handler of the setup dialog. It applies the audio, user interface, mixing, keymap,
 * MIDI, talk-over, skinning and light panels in the same order and with the same null checks as
 * Apply, so tabs never opened are skipped. It then disposes the dialog.
 */
package solvato;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OkListener implements ActionListener {
    private SetupDialog dialog;

    OkListener(SetupDialog dialog) {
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
        // Disposing only after every apply call means the window stays up until all panels have
        // written their settings.
        dialog.dispose();
    }
}
