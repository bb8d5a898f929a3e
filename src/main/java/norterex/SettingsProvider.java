/*
 * A Configurable that also exposes its settings as a non-null KeyValueStore.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public interface SettingsProvider extends Configurable {

	@NotNull
	KeyValueStore getSettings();
}
