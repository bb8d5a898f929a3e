/*
 * Holds the done and to-do command lines of a rebase and the target it stopped at, and answers
 * questions about them without changing them.
 */
package norterex;

import java.util.List;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The done and to-do commands of a rebase, and the commit it stopped at.
 */
public final class RebaseProgress {

	private final List<String> done;
	private final List<String> todo;
	private final RebaseTarget target;

	public RebaseProgress(@NotNull List<String> done, @NotNull List<String> todo, @Nullable RebaseTarget target) {
		this.done = done;
		this.todo = todo;
		this.target = target;
	}

	public boolean hasEditAllCommand() {
		// True only when every line in both lists starts with edit or e followed by a space; two
		// empty lists also give true, since allMatch holds on an empty stream.
		return Stream.concat(done.stream(), todo.stream()).allMatch(command -> command.matches("(edit|e) .*"));
	}

	@Nullable
	public RebaseTarget getTarget() {
		return target;
	}

	@NotNull
	public String getCurrentCommand() {
		// The last done command, or an empty string before any command ran.
		return done.isEmpty() ? "" : done.get(done.size() - 1);
	}
}
