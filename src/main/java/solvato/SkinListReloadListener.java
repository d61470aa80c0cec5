package solvato;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Selects the current skin once the table shows a new scan. This listener is told before the table
 * itself, so the selection waits for the next turn of the event thread.
 */
final class SkinListReloadListener implements TableModelListener, Runnable {
    private Um25SkinningOptionsPanel panel;

    SkinListReloadListener(Um25SkinningOptionsPanel panel) {
        this.panel = panel;
    }

    public final void tableChanged(TableModelEvent tableModelEvent) {
        // Each table change queues its own run, so several changes select the row several times.
        SwingUtilities.invokeLater(this);
    }

    public final void run() {
        panel.reloadSettings();
    }
}
