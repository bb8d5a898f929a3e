/*
 * Gives typed access to two boolean stash options, each read and written under its own key in the
 * Properties object given to the constructor, through the inherited get and set helpers.
 */
package norterex;

import java.util.Properties;

import org.jetbrains.annotations.NotNull;

/**
 * The stash options, kept in the program's settings.
 */
public final class StashSettings extends PropertySettings {

	public StashSettings(@NotNull Properties properties) {
		super(properties);
	}

	public boolean getAutoSaveStash() {
		return get("autoSaveStash");
	}

	public void setAutoSaveStash(boolean value) {
		set("autoSaveStash", value);
	}

	public boolean getIncludeUntrackedFiles() {
		return get("includeUntrackedFiles");
	}

	public void setIncludeUntrackedFiles(boolean value) {
		set("includeUntrackedFiles", value);
	}
}
