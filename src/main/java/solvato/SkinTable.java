/*
 * Single-selection table that lists skins for a Um25SkinningOptionsPanel. It builds its own
 * SkinTableModel and adds a selection listener that fills the owner's info fields, plus a mouse
 * listener that loads the skin on a double-click. It takes its header, stripe and grid styling
 * from Theme. Sorting is on, so view rows and model rows can differ.
 */
package solvato;

import java.awt.Color;
import java.util.logging.Logger;

import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;

import org.jdesktop.swingx.decorator.Highlighter;
import org.jdesktop.swingx.decorator.HighlighterFactory;

public final class SkinTable extends BaseSkinTable {
    SkinTableModel model;
    Logger logger;
    /**
     * The selection and mouse listeners read this directly to reach the info fields and
     * loadSelectedSkin.
     */
    Um25SkinningOptionsPanel owner;

    public SkinTable(Um25SkinningOptionsPanel owner) {
        logger = Logger.getLogger(this.getClass().getName());
        Bootstrap.initialize();
        this.owner = owner;
        setFocusable(false);
        model = new SkinTableModel();
        setModel(model);
        // Single selection gives getSelectedSkin exactly one row to resolve.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The listener is on the selection model, so selecting a row in code through selectRow
        // also updates the info fields.
        getSelectionModel().addListSelectionListener(new SkinSelectionListener(this));
        addMouseListener(new SkinTableMouseListener(this));
        setSortable(true);
        setFillsViewportHeight(false);
        setColumnControlVisible(true);
        // Rows alternate between the two theme backgrounds.
        Highlighter highlighter = HighlighterFactory.createAlternateStriping(Theme.rowBackground, Theme.alternateRowBackground);
        setHighlighters(new Highlighter[] {
            highlighter
        });
        Translator.initialize();
        JTableHeader header = getTableHeader();
        header.setBackground(Theme.headerBackground);
        header.setForeground(Theme.headerForeground);
        header.setReorderingAllowed(true);
        header.setFont(Theme.getInstance().headerFont);
        setGridColor(Color.white);
        setShowHorizontalLines(false);
        TableStyler.apply(this, 10);
    }

    // selects the given row
    @Override
    public final void selectRow(int i) {
        // The index is a view row. -1 is ignored, and so is an index at or past the row count. For
        // example, a table of 3 rows ignores selectRow(3).
        if (i == -1) {
            return;
        }
        if (getRowCount() > i) {
            setRowSelectionInterval(i, i);
            this.requestFocus(true);
        }
    }

    /**
     * Returns null when nothing is selected, since getSkinAt maps -1 to null; a selected view row
     * is turned into its model row, as the table may be sorted.
     */
    public final SkinInfo getSelectedSkin() {
        int row = getSelectedRow();
        // For example, if sorting puts model row 4 in view row 0, selecting the top row returns
        // skin 4.
        return model.getSkinAt(row == -1 ? -1 : convertRowIndexToModel(row));
    }
}
