/*
 * Wraps a work tree that is driven by the git command line: the constructor asks git for the
 * absolute git directory, so construction throws GitException outside a repository. Every command
 * goes through run, which starts git in the target directory and returns its standard output.
 * getState and other classes read files under the resolved git directory directly.
 */
package norterex;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

/**
 * A git repository, worked on by running the git command line in its work tree.
 */
public final class Repository {

	private final ClientTarget target;
	private final Path gitDir;

	public Repository(@NotNull ClientTarget target) throws GitException {
		this.target = target;
		// An absolute path keeps later resolves under gitDir independent of the Java process's own
		// working directory.
		this.gitDir = Path.of(run("rev-parse", "--absolute-git-dir").trim());
	}

	@NotNull
	public ClientTarget getTarget() {
		return target;
	}

	@NotNull
	public Path getGitDir() {
		return gitDir;
	}

	@NotNull
	public String run(@NotNull String... args) throws GitException {
		ProcessBuilder builder = new ProcessBuilder(Stream.concat(Stream.of("git"), Stream.of(args)).toList()).directory(target.directory().toFile());
		// With GIT_EDITOR set to true, any editor git opens exits at once, so commands that would
		// ask for a message keep it unchanged instead of waiting for input.
		builder.environment().put("GIT_EDITOR", "true");
		try {
			Process process = builder.start();
			// Both streams are read to their end before waitFor, so the exit code is taken once
			// the process has closed its output.
			String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			String error = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
			if (process.waitFor() != 0) {
				// On a nonzero exit the message is standard error, or standard output when
				// standard error is blank, trimmed.
				throw new GitException((error.isBlank() ? output : error).trim());
			}
			return output;
		} catch (IOException | InterruptedException e) {
			throw new GitException("Failed to run git in " + target.directory() + ".", e);
		}
	}

	@NotNull
	public RepoState getState() {
		// Only the presence of the amend file under rebase-merge is checked; its contents are not
		// read.
		return Files.exists(gitDir.resolve("rebase-merge/amend")) ? RepoState.CHERRY_PICKING_COMMITTED : RepoState.NORMAL;
	}

	@NotNull
	public RepoQuery query(@NotNull QueryOptions options) {
		return new RepoQuery(options);
	}
}
