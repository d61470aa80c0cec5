/*
 * Swing action that the setup dialog binds to the Escape key to revert unsaved edits and close.
 * Each panel is touched only if it has been built: the user interface, mixing and MIDI panels
 * reload their settings, and the keymap, talk-over, skinning and light panels discard their
 * changes.
 */
package solvato;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CancelAction extends AbstractAction {
    private SetupDialog dialog;

    CancelAction(SetupDialog dialog) {
        super();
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
        // Dispose comes after the reverts, so every built panel is reset before the window goes
        // away.
        dialog.dispose();
    }
}
