/*
 * Three-column table model (name, size, licence) over a list of SkinInfo objects. The list stays
 * null, and the table has no rows, until reload scans the default skin directory named in
 * SystemPreferences. The constructor passes the model to a SkinTableLoader. A row of -1 or past
 * the end gives a null skin and empty cell text. reload sends no table event itself, and
 * fireTableDataChanged is what notifies the table.
 */
package solvato;

import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.table.AbstractTableModel;

// data model for the skin table
public final class SkinTableModel extends AbstractTableModel {
    /**
     * Column titles are fixed English text set once in the static block.
     */
    private static String nameHeader;
    private static String sizeHeader;
    private static String licenceHeader;
    /**
     * Raw list of SkinInfo objects, cast back in getSkinAt; null until the first reload.
     */
    private ArrayList skins;

    static {
        Bootstrap.initialize();
        nameHeader = "Name";
        sizeHeader = "Size";
        licenceHeader = "Licence";
    }

    /**
     * Building a SkinInfo loads its file through the shared SkinReader. The reader's current URL
     * is therefore saved before the scan and set back afterwards, so scanning does not move it.
     */
    public final void reload() {
        SkinReader skinReader = SkinReader.getInstance();
        URL url = skinReader.getCurrentUrl();
        skins = SkinScanner.scanDirectory(new File(SystemPreferences.getInstance().getSkinDefaultDirectory()));
        skinReader.setCurrentUrl(url);
    }

    public SkinTableModel() {
        Logger.getLogger(this.getClass().getName());
        // The loader is given this model. The list stays null, and getRowCount returns 0, until
        // reload runs.
        new SkinTableLoader(this);
    }

    public final int getColumnCount() {
        return 3;
    }

    public final int getRowCount() {
        // A list not yet loaded counts as zero rows, so the table shows as empty.
        if (skins != null) {
            return skins.size();
        } else {
            return 0;
        }
    }

    @Override
    public final String getColumnName(int i) {
        switch (i) {
            case 0:
                return nameHeader;

            case 1:
                return sizeHeader;

            case 2:
                return licenceHeader;

            default:
                return "";
        }
    }

    public final SkinInfo getSkinAt(int i) {
        // Returns null for -1, for a list not yet loaded, and for an index at or past the list
        // size.
        if (i != -1 && skins != null && i < skins.size()) {
            return (SkinInfo) skins.get(i);
        } else {
            return null;
        }
    }

    public final Object getValueAt(int i, int j) {
        // Row -1, a row with no skin and any column outside 0 to 2 all read as empty text. A skin
        // field that is null is returned as null.
        if (i == -1) {
            return "";
        }
        SkinInfo skininfo = getSkinAt(i);
        if (skininfo == null) {
            return "";
        }
        switch (j) {
            case 0:
                return skininfo.name;

            case 1:
                return skininfo.size;

            case 2:
                return skininfo.licence;
        }
        return "";
    }

    /**
     * Only passes to the superclass. It is the call that tells the table a reload has replaced the
     * list.
     */
    @Override
    public final void fireTableDataChanged() {
        super.fireTableDataChanged();
    }
}
