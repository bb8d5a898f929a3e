package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * The rebase command that a rebase stopped at.
 */
public record RebaseStep(@NotNull String command) {
}
