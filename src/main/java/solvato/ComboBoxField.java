/*
 * A JComboBox, empty or filled from an array, that adds nothing.
 */
package solvato;

import javax.swing.JComboBox;

final class ComboBoxField extends JComboBox {
    ComboBoxField() {
        super();
    }

    ComboBoxField(Object[] items) {
        super(items);
    }
}
