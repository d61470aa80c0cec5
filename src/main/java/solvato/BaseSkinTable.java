/*
 * Abstract skin table whose subclasses say how a row gets selected.
 */
package solvato;

import org.jdesktop.swingx.JXTable;

public abstract class BaseSkinTable extends JXTable {
    public abstract void selectRow(int row);
}
