package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * The state a rebase is in after a step.
 */
public record StepContext(@NotNull RebaseState state) {
}
