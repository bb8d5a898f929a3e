package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * The name of an action as the user sees it.
 */
public record ActionLabel(@NotNull String text) {
}
