/*
 * Loads the selected skin through the table's owner when the table is double-clicked; a single
 * click only changes the selection.
 */
package solvato;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SkinTableMouseListener extends MouseAdapter {
    private SkinTable table;

    SkinTableMouseListener(SkinTable table) {
        super();
        this.table = table;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Any count above 1 qualifies, so a triple click calls loadSelectedSkin a second time.
        if (mouseEvent.getClickCount() > 1) {
            table.owner.loadSelectedSkin();
        }
    }
}
