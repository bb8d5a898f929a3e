package norterex;

import java.nio.file.Path;

import org.jetbrains.annotations.NotNull;

/**
 * A work tree directory that git runs in.
 */
public record ClientTarget(@NotNull Path directory) {
}
