package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * A finished rebase: the new HEAD.
 */
public record SuccessResult(@NotNull String head) {
}
