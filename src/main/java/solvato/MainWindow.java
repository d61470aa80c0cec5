/*
 * Lazily builds one shared window that holds the two player panels above a right-aligned button
 * row, and answers that button by showing the setup dialog.
 */
package solvato;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The main window: both players side by side and the Setup button; closing it ends the program.
 */
final class MainWindow extends JFrame implements ActionListener {
	private static MainWindow instance;

	/**
	 * Synchronized so that two threads asking first cannot each build a window; every later call
	 * returns the same instance.
	 */
	static synchronized MainWindow getInstance() {
		if (instance == null) {
			instance = new MainWindow();
		}
		return instance;
	}

	private MainWindow() {
		super(Translator.getInstance().translate("main/frame/title"));
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// One row of two equal columns with a 10-pixel horizontal gap, player 1 on the left and
		// player 2 on the right.
		JPanel players = new JPanel(new GridLayout(1, 2, 10, 0));
		players.add(PlayerManager.getInstance().getSoundPlayerPanel(1));
		players.add(PlayerManager.getInstance().getSoundPlayerPanel(2));
		getContentPane().add(players, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		ConfigButton setupButton = Translator.getInstance().createButton("main/jbutton[@id='setup']");
		setupButton.addActionListener(this);
		buttons.add(setupButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// pack must come first, because centring with setLocationRelativeTo(null) uses the frame's
		// packed size.
		pack();
		setLocationRelativeTo(null);
	}

	// the Setup button shows the setup dialog
	public final void actionPerformed(ActionEvent e) {
		SetupDialog.getInstance().setVisible(true);
	}
}
