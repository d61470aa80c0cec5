/*
 * Detects macOS by a case-insensitive prefix match on the os.name system property.
 */
package solvato;

public final class OsUtils {
	private OsUtils() {
	}

	public static boolean isMac() {
		return System.getProperty("os.name").toLowerCase().startsWith("mac");
	}
}
