/*
 * A JLabel, with or without text, that adds nothing of its own.
 */
package solvato;

import javax.swing.JLabel;

final class LabelField extends JLabel {
    LabelField() {
        super();
    }

    LabelField(String text) {
        super(text);
    }
}
