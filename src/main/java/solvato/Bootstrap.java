package solvato;

import java.io.File;

/**
 * Loads lib/config.ini once for parts that are built without Start.
 */
final class Bootstrap {
	private static boolean initialized;

	private Bootstrap() {
	}

	static synchronized void initialize() {
		if (!initialized) {
			// The flag is set before loading, so a failed load is logged once and never retried.
			initialized = true;
			ConfigLoader.load(new File("lib/config.ini"));
		}
	}
}
