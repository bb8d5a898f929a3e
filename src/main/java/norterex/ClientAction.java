package norterex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Work that runs off the UI thread and may return a result for the UI thread.
 */
public interface ClientAction {

	/**
	 * Runs on a Dispatcher background thread; null means nothing to apply afterwards.
	 */
	@Nullable
	ClientResult run(@NotNull ClientFactory clientFactory, @NotNull ClientArgs clientArgs, @NotNull ClientOptions clientOptions, @NotNull UiContext uiContext) throws GitException;
}
