package norterex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The interactive rebase in progress in a repository, with the state it was read in.
 */
public final class RebaseSession {

	private final Repository repository;
	private final RebaseState state;

	private RebaseSession(@NotNull Repository repository, @NotNull RebaseState state) {
		this.repository = repository;
		this.state = state;
	}

	@Nullable
	public static RebaseSession read(@NotNull Repository repository) throws GitException {
		Path directory = repository.getGitDir().resolve("rebase-merge");
		if (!Files.isDirectory(directory)) {
			return null;
		}
		// The checks run in order: any unmerged path gives CONFLICTED even if stopped-sha exists;
		// otherwise stopped-sha gives STOPPED, and with neither the state is ERROR. Because git is
		// run here, read throws GitException when that diff command fails.
		RebaseState state = !repository.run("diff", "--name-only", "--diff-filter=U").isBlank() ? RebaseState.CONFLICTED
				: Files.exists(directory.resolve("stopped-sha")) ? RebaseState.STOPPED : RebaseState.ERROR;
		return new RebaseSession(repository, state);
	}

	@NotNull
	public Repository getRepository() {
		return repository;
	}

	@NotNull
	public RebaseState getState() {
		return state;
	}

	@Nullable
	public RebaseProgress getProgress() {
		Path directory = repository.getGitDir().resolve("rebase-merge");
		Path stopped = directory.resolve("stopped-sha");
		try {
			return new RebaseProgress(commands(directory.resolve("done")), commands(directory.resolve("git-rebase-todo")), Files.exists(stopped) ? new RebaseTarget(Files.readString(stopped).trim()) : null);
		} catch (IOException e) {
			return null;
		}
	}

	private static List<String> commands(Path file) throws IOException {
		// Blank lines and lines starting with # are dropped, so a file holding 'pick a1 x', an
		// empty line and '# help' gives a list of one command.
		return Files.readAllLines(file).stream().filter(line -> !line.isBlank() && !line.startsWith("#")).toList();
	}
}
