package norterex;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Hands what a reader read to its consumer.
 */
public final class Loader {

	public static void apply(@NotNull FileReader reader, @NotNull List<String> lines, @NotNull FileConsumer consumer) {
		consumer.accept(reader.getPath(), lines);
	}
}
