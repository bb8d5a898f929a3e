package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * A git operation failed; the message tells the user why.
 */
public final class GitException extends Exception {

	/**
	 * Dispatcher shows the message unchanged as the error dialog text.
	 */
	public GitException(@NotNull String message) {
		super(message);
	}

	public GitException(@NotNull String message, @NotNull Throwable cause) {
		super(message, cause);
	}
}
