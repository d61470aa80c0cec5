/*
 * A JPanel subclass that adds no behaviour of its own.
 */
package solvato;

import javax.swing.JPanel;

final class ButtonBarPanel extends JPanel {
}
