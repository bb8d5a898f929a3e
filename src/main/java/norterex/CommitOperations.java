package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Commits that reuse the message and author of another commit.
 */
public final class CommitOperations {

	private final Repository repository;

	public CommitOperations(@NotNull Repository repository) {
		this.repository = repository;
	}

	public void amendCommit(@NotNull String id) throws GitException {
		// -C reuses that commit's message and authorship without an editor; --amend replaces HEAD.
		repository.run("commit", "--amend", "-C", id);
	}

	public void createCommit(@NotNull String id) throws GitException {
		repository.run("commit", "-C", id);
	}
}
