package norterex;

import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;

/**
 * Shows paths the way the user reads them.
 */
public final class PathFormatter {

	@NotNull
	public static String displayName(@NotNull Path path) {
		// Resolved against the working directory; '..' is removed by name and links are not
		// followed.
		return path.toAbsolutePath().normalize().toString();
	}
}
