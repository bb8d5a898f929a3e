package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * The pathspec of a repository query.
 */
public record QueryOptions(@NotNull String... pathspec) {
}
