package norterex;

import org.jetbrains.annotations.Nullable;

/**
 * What an action works on: the rebase in progress, if any.
 */
public record ActionContext(@Nullable RebaseSession session) {

	/**
	 * Null when no rebase session could be read for the repository.
	 */
	@Nullable
	public RebaseSession getSession() {
		return session;
	}
}
