package solvato;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads key=value lines into the system properties; an unreadable file is logged and skipped.
 */
public final class ConfigLoader {
	private ConfigLoader() {
	}

	public static void load(File file) {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
			// putAll runs only after a full load, so a read that fails partway adds nothing. Keys
			// already present are overwritten. Properties.load reads the stream as ISO-8859-1.
			System.getProperties().putAll(properties);
		} catch (IOException ex) {
			Logger.getLogger(ConfigLoader.class.getName()).log(Level.WARNING, "configuration not loaded: " + file, ex);
		}
	}
}
