/*
 * Runs git ls-files for the pathspec held in the options and returns the listed paths as a sorted
 * set without duplicates; with untracked set, it lists untracked files not excluded by the
 * standard ignore rules instead of tracked ones.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.jetbrains.annotations.NotNull;

/**
 * A query for the paths that git lists.
 */
public final class RepoQuery {

	private final QueryOptions options;

	public RepoQuery(@NotNull QueryOptions options) {
		this.options = options;
	}

	@NotNull
	public static Set<String> execute(@NotNull RepoQuery query, boolean untracked, @NotNull Repository repository) throws GitException {
		List<String> args = new ArrayList<>(List.of("ls-files"));
		if (untracked) {
			args.addAll(List.of("--others", "--exclude-standard"));
		}
		// The -- separator makes git read every argument after it as a pathspec, even one starting
		// with a dash.
		args.add("--");
		args.addAll(List.of(query.options.pathspec()));
		return new TreeSet<>(repository.run(args.toArray(String[]::new)).lines().toList());
	}
}
