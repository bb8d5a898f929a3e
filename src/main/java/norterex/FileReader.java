/*
 * Reads all lines of a file and reports the path to the callback only after the read succeeds. It
 * returns a reader bound to that path together with the lines.
 */
package norterex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

/**
 * Reads a file's lines.
 */
public final class FileReader {

	private final Path path;

	private FileReader(@NotNull Path path) {
		this.path = path;
	}

	@NotNull
	public static ReadResult read(@NotNull Path path, @NotNull Consumer<Path> loaded) throws IOException {
		// Reads as UTF-8; an unreadable or malformed file throws before the callback runs.
		List<String> lines = Files.readAllLines(path);
		loaded.accept(path);
		return new ReadResult(new FileReader(path), lines);
	}

	@NotNull
	public Path getPath() {
		return path;
	}
}
