package solvato;

import javax.swing.SwingWorker;

// scans the skin folder off the event thread, then tells the table on it
final class SkinTableLoader extends SwingWorker<Object, Object> {
    private SkinTableModel model;

    SkinTableLoader(SkinTableModel model) {
        this.model = model;
        // Building a loader starts the scan; a SwingWorker runs only once, so each refresh needs a
        // new loader.
        execute();
    }

    @Override
    protected final Object doInBackground() {
        model.reload();
        return null;
    }

    @Override
    protected final void done() {
        // done runs on the event thread, so the table is told there.
        model.fireTableDataChanged();
    }
}
