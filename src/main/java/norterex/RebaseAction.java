/*
 * Base for actions on an interactive rebase. Subclasses decide when they are enabled and run with
 * the params and handler given here. Either of the two checks shows an error box and returns false
 * when the action must stop.
 */
package norterex;

import java.nio.file.Files;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An action on the interactive rebase in progress.
 */
public abstract class RebaseAction {

	protected final ActionParams params;
	protected final RebaseHandler callback;

	protected RebaseAction(@NotNull ActionParams params, @NotNull RebaseHandler callback) {
		this.params = params;
		this.callback = callback;
	}

	public abstract boolean isEnabled(@NotNull ActionContext context);

	public abstract void execute(@NotNull ActionContext actionContext);

	/**
	 * Call this first, because later steps, checkAllowed included, need a non-null session.
	 */
	protected static boolean checkSession(@Nullable RebaseSession session, @NotNull String title, @NotNull UiContext uiContext) {
		if (session == null) {
			Dialogs.showError("sgRebaseSession", title, "No rebase is in progress.", null, false, uiContext);
			return false;
		}
		return true;
	}

	protected static boolean checkAllowed(@NotNull RebaseSession session, @NotNull String title, @NotNull UiContext uiContext) {
		// An existing index.lock file in the git directory is taken to mean another git process
		// holds the repository.
		if (Files.exists(session.getRepository().getGitDir().resolve("index.lock"))) {
			Dialogs.showError("sgRebaseLocked", title, "Another git process is running in this repository.", null, false, uiContext);
			return false;
		}
		return true;
	}
}
