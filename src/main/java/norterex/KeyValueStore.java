/*
 * Stores nullable string values keyed by ClientTarget; null is an accepted value for setValue.
 */
package norterex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyValueStore {

	@Nullable
	String getValue(@NotNull ClientTarget property);

	void setValue(@NotNull ClientTarget property, @Nullable String value);
}
