package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * What a client action applies on the UI thread once it ran.
 */
public interface ClientResult {

	/**
	 * Dispatcher calls this through asyncExec on the UI thread, after run returned.
	 */
	void apply(@NotNull UiContext uiContext);
}
