package solvato;

import com.solvato.preferences.SystemPreferences;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows umlog.txt then umerr.txt of the user directory, each under its file name, read-only.
 */
public final class ContentPanel extends JPanel {
	final JTextArea textArea = new JTextArea();

	public ContentPanel() {
		super(new BorderLayout());
		textArea.setEditable(false);
		StringBuilder text = new StringBuilder();
		// The order is fixed: the log first, then the error file.
		for (String name : new String[] {"umlog.txt", "umerr.txt"}) {
			text.append(name).append('\n');
			File file = new File(SystemPreferences.getUMUserDirectory(), name);
			// a file that is not there shows empty
			if (file.isFile()) {
				try {
					// The bytes are decoded with the platform's default charset.
					text.append(new String(Files.readAllBytes(file.toPath())));
				} catch (IOException ex) {
					// A read error is shown in place of the file's text.
					text.append(ex).append('\n');
				}
			}
			text.append('\n');
		}
		textArea.setText(text.toString());
		add(new JScrollPane(textArea), BorderLayout.CENTER);
	}
}
