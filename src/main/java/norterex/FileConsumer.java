package norterex;

import java.nio.file.Path;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Receives a loaded file's lines.
 */
public interface FileConsumer {

	/**
	 * Loader passes the reader's path together with the lines it read.
	 */
	void accept(@NotNull Path path, @NotNull List<String> lines);
}
