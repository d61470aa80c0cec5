/*
 * A JButton with a text label that adds nothing of its own.
 */
package solvato;

import javax.swing.JButton;

final class ConfigButton extends JButton {
    ConfigButton(String text) {
        super(text);
    }
}
