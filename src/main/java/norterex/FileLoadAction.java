/*
 * Client action that reads a file through FileReader and returns a result that passes the read
 * data to a consumer via Loader. FileReader also gets a callback that updates the loaded path with
 * the default destination, flushes FileOps and then runs onLoaded. run simply delegates with the
 * stored arguments.
 */
package norterex;

import java.io.IOException;
import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;

public final class FileLoadAction implements ClientAction {

	public static ClientResult loadFileAsync(Path path, FileConsumer consumer, Runnable onLoaded) throws GitException {
		ReadResult readResult;
		try {
			readResult = FileReader.read(path, loadedPath -> {
				FileOps.update(loadedPath, ChangeDestination.DEFAULT);
				FileOps.flush();
				onLoaded.run();
			});
		} catch (IOException e) {
			throw new GitException("Failed to read file " + PathFormatter.displayName(path) + ".", e);
		}
		return ui -> Loader.apply(readResult.first, readResult.second, consumer);
	}

	private final Path path;
	private final FileConsumer fileConsumer;
	private final Runnable onLoaded;

	public FileLoadAction(Path path, FileConsumer fileConsumer, Runnable onLoaded) {
		this.path = path;
		this.fileConsumer = fileConsumer;
		this.onLoaded = onLoaded;
	}

	@Override
	public ClientResult run(@NotNull ClientFactory clientFactory, @NotNull ClientArgs clientArgs, @NotNull ClientOptions clientOptions, @NotNull UiContext uiContext) throws GitException {
		return loadFileAsync(path, fileConsumer, onLoaded);
	}
}
