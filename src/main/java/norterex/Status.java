/*
 * Lists the work-tree paths that differ from the index as a sorted set, taken from git diff
 * --name-only run in the repository.
 */
package norterex;

import java.util.Set;
import java.util.TreeSet;

import org.jetbrains.annotations.NotNull;

/**
 * The work tree's changes that are not staged.
 */
public final class Status {

	private final Repository repository;

	public Status(@NotNull Repository repository) {
		this.repository = repository;
	}

	@NotNull
	public Set<String> query(boolean untracked, boolean ignored, @NotNull ClientOptions options) throws GitException {
		return new TreeSet<>(repository.run("diff", "--name-only").lines().toList());
	}
}
