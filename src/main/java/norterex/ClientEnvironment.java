package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * A repository with the operations that run on it; each git call is a process, so none stays open.
 */
public final class ClientEnvironment implements AutoCloseable {

	private final Repository repository;

	public ClientEnvironment(@NotNull Repository repository) {
		this.repository = repository;
	}

	@NotNull
	public Repository getRepository() {
		return repository;
	}

	@NotNull
	public CommitOperations getCommitOperations() {
		// Each call builds new operations on the same repository; nothing is cached.
		return new CommitOperations(repository);
	}

	@NotNull
	public Status getStatus() {
		return new Status(repository);
	}

	/**
	 * Nothing to release, so closing in try-with-resources does nothing.
	 */
	@Override
	public void close() {
	}
}
