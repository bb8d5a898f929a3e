/*
 * Gives typed access to two boolean window options kept in the shared Properties object.
 */
package norterex;

import java.util.Properties;

import org.jetbrains.annotations.NotNull;

/**
 * The standard window options, kept in the program's settings.
 */
public final class WindowSettings extends PropertySettings {

	public WindowSettings(@NotNull Properties properties) {
		super(properties);
	}

	public boolean isAdvanced() {
		return get("advanced");
	}

	public void setAdvanced(boolean value) {
		set("advanced", value);
	}

	public boolean isDoubleClickStages() {
		// Unlike advanced, this key is read straight from the properties with a default of true,
		// so a missing key means double-click stages; any stored value other than true, ignoring
		// case, reads as false.
		return Boolean.parseBoolean(properties.getProperty("doubleClickStages", "true"));
	}

	public void setDoubleClickStages(boolean value) {
		set("doubleClickStages", value);
	}
}
