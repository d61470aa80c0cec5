/*
 * Reverts the setup dialog when the window system asks to close it through the title-bar button.
 * It takes the same steps as Cancel and Escape: each built user interface, mixing and MIDI panel
 * reloads its settings, and each built keymap, talk-over, skinning and light panel discards its
 * changes. The dialog is then disposed.
 */
package solvato;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// close the dialog from the x at the top right
final class SetupWindowCloseListener extends WindowAdapter {
    private SetupDialog dialog;

    SetupWindowCloseListener(SetupDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void windowClosing(WindowEvent windowevent) {
        // A null field means that tab was never opened in this dialog, so it has no edits to
        // revert.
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
