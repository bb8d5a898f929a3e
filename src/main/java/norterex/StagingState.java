/*
 * Records once, at creation, whether the index differs from HEAD: of runs git diff --cached
 * --name-only and counts the index clean when that lists no path.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Whether anything is staged.
 */
public final class StagingState {

	private final boolean clean;

	private StagingState(boolean clean) {
		this.clean = clean;
	}

	@NotNull
	public static StagingState of(@NotNull Repository repository) throws GitException {
		return new StagingState(repository.run("diff", "--cached", "--name-only").isBlank());
	}

	public boolean isClean() {
		return clean;
	}
}
