package norterex;

import java.util.Properties;

import org.jetbrains.annotations.NotNull;

/**
 * The stash options, kept in the program's settings.
 */
public final class StashSettings {

	private final Properties properties;

	public StashSettings(@NotNull Properties properties) {
		this.properties = properties;
	}

	public boolean getAutoSaveStash() {
		return Boolean.parseBoolean(properties.getProperty("autoSaveStash"));
	}

	public void setAutoSaveStash(boolean value) {
		properties.setProperty("autoSaveStash", String.valueOf(value));
	}

	public boolean getIncludeUntrackedFiles() {
		return Boolean.parseBoolean(properties.getProperty("includeUntrackedFiles"));
	}

	public void setIncludeUntrackedFiles(boolean value) {
		properties.setProperty("includeUntrackedFiles", String.valueOf(value));
	}
}
