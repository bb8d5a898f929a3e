package norterex;

import java.util.Properties;

import org.jetbrains.annotations.NotNull;

/**
 * The standard window options, kept in the program's settings.
 */
public final class WindowSettings {

	private final Properties properties;

	public WindowSettings(@NotNull Properties properties) {
		this.properties = properties;
	}

	public boolean isAdvanced() {
		return Boolean.parseBoolean(properties.getProperty("advanced"));
	}

	public void setAdvanced(boolean value) {
		properties.setProperty("advanced", String.valueOf(value));
	}

	public boolean isDoubleClickStages() {
		return Boolean.parseBoolean(properties.getProperty("doubleClickStages", "true"));
	}

	public void setDoubleClickStages(boolean value) {
		properties.setProperty("doubleClickStages", String.valueOf(value));
	}
}
