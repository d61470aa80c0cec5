/*
 * A JCheckBox, with or without text, that adds no behaviour.
 */
package solvato;

import javax.swing.JCheckBox;

final class CheckBoxField extends JCheckBox {
    CheckBoxField() {
        super();
    }

    CheckBoxField(String text) {
        super(text);
    }
}
