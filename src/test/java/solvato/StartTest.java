/*
 * Runs the application's main entry with user.home pointed at a temporary folder. The first test
 * checks the log backups, the skin directory property, the fading duration, the redirected
 * standard output and the main window holding both players. Another starts with no logs and a
 * configuration file that does not exist. A third checks ContentPanel's joined view of both log
 * files.
 */
package solvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvato.main.view.Start;
import com.solvato.preferences.SystemPreferences;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartTest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private File userDirectory() {
		// Set before getUMUserDirectory is called; the tests then use that directory as the log
		// folder.
		System.setProperty("user.home", home.getRoot().getPath());
		return new File(SystemPreferences.getUMUserDirectory());
	}

	private static String read(File file) throws Exception {
		// Decodes with the platform default charset.
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	public void startBacksUpTheLogsAndShowsBothPlayers() throws Exception {
		File dir = userDirectory();
		// The earlier logs are expected back as .bak files after start.
		Files.write(new File(dir, "umlog.txt").toPath(), "last log".getBytes());
		Files.write(new File(dir, "umerr.txt").toPath(), "last errors".getBytes());
		SystemPreferences.getInstance().setMidiController(0);
		SystemPreferences.getInstance().setFadingDuration(3.5);

		Start.main(new String[0]);

		assertEquals("last log", read(new File(dir, "umlog.txt.bak")));
		assertEquals("last errors", read(new File(dir, "umerr.txt.bak")));
		assertEquals("skins", System.getProperty("skin.directory"));
		assertEquals(3.5, AudioServices.getInstance().mixer.fader.getFadingDuration(), 0);
		System.out.println("written after start");
		// Standard output now goes to umlog.txt, which holds only what was printed after start.
		assertEquals("written after start\n", read(new File(dir, "umlog.txt")));
		MainWindow window = MainWindow.getInstance();
		assertTrue(window.isVisible());
		assertTrue(SwingUtilities.isDescendingFrom(PlayerManager.getInstance().getSoundPlayerPanel(1), window));
		assertTrue(SwingUtilities.isDescendingFrom(PlayerManager.getInstance().getSoundPlayerPanel(2), window));
	}

	@Test
	public void firstRunWithoutLogsOrConfigurationStartsToo() throws Exception {
		File dir = userDirectory();
		// Loads a configuration file that does not exist before starting.
		ConfigLoader.load(new File(home.getRoot(), "missing.ini"));

		Start.main(new String[0]);

		// With no earlier log there is no backup, but the error log is still created.
		assertFalse(new File(dir, "umlog.txt.bak").exists());
		assertTrue(new File(dir, "umerr.txt").exists());
	}

	@Test
	public void contentPanelShowsLogThenErrorsAndAMissingFileEmpty() throws Exception {
		File dir = userDirectory();
		Files.write(new File(dir, "umlog.txt").toPath(), "log line\n".getBytes());
		Files.write(new File(dir, "umerr.txt").toPath(), "error line\n".getBytes());
		// Each file appears as its name, its content and then a blank line.
		assertEquals("umlog.txt\nlog line\n\numerr.txt\nerror line\n\n", new ContentPanel().textArea.getText());

		new File(dir, "umerr.txt").delete();
		// A missing file keeps its name line with nothing under it.
		assertEquals("umlog.txt\nlog line\n\numerr.txt\n\n", new ContentPanel().textArea.getText());
	}
}
