/* Part of the stand-in for the modelling platform's runtime (not served by any registry), written from the model's calls. */
package fr.seltanix.runtime;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

public class Miscutils {
	/** Deletes a folder and all it holds, if it is there. */
	public static void removeDir(String dir) {
		File root = new File(dir);
		if (!root.exists()) {
			return;
		}
		try (Stream<java.nio.file.Path> paths = Files.walk(root.toPath())) {
			paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
