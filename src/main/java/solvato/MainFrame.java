/*
 * A plain Swing frame that only passes its title to JFrame.
 */
package solvato;

import javax.swing.JFrame;

public final class MainFrame extends JFrame {
	public MainFrame(String title) {
		super(title);
	}
}
