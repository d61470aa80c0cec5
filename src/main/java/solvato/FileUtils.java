package solvato;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {
	private FileUtils() {
	}

	// copies source over target; throws when the source cannot be read
	public static void copy(File source, File target) throws IOException {
		// The target's parent folder must already exist. A missing source throws
		// NoSuchFileException.
		Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
