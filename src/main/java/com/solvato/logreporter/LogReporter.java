/*
 * Builds and shows the application window: the constructor creates a MainFrame titled
 * "LogReporter" that exits when closed and places this panel, holding a transparent ContentPanel,
 * inside it through MigLayout. It then packs, centres and displays the frame. main sets the look
 * and feel before constructing, so all components are created under it.
 */
package com.solvato.logreporter;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

import solvato.MainFrame;
import solvato.OsUtils;
import solvato.ContentPanel;

@SuppressWarnings("serial")
public class LogReporter extends JPanel {

	private MainFrame frame;
	
	public LogReporter() {
		frame = new MainFrame("LogReporter");
		
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(MainFrame.EXIT_ON_CLOSE);
		
		frame.getRootPane().putClientProperty("apple.awt.brushMetalLook", true);
		if (OsUtils.isMac()) {
			setBorder(BorderFactory.createTitledBorder(""));
		}
		
		ContentPanel contentPanel = new ContentPanel();
		contentPanel.setOpaque(false);
		
		setLayout(new MigLayout("insets 0", "[fill,grow]","[fill,grow]"));
		// The content panel fills all space, with a preferred height of 300 and width of 450 in
		// MigLayout's min:pref:max syntax.
		add(contentPanel, "grow, h :300:, w :450:");
		
		frame.add(this);
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	public static void main(String args[]) {
		try {
			// The border key is set before the look and feel, and any failure only prints a trace,
			// so the window still opens.
			UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		
		} catch (Exception e) {
			e.printStackTrace();
		}
		new LogReporter();
	}
}
