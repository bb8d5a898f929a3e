/*
 * Reads and writes the Git options as keys of one shared Properties object. Each boolean reads
 * false when its key is missing or holds any text other than true, in any case. commitSettings and
 * stashSettings are built on the same Properties object, so writes through them go into the
 * settings that Main stores.
 */
package norterex;

import java.util.Properties;

import org.jetbrains.annotations.NotNull;

/**
 * The Git options, kept in the program's settings.
 */
public final class GitSettings extends PropertySettings {

	public GitSettings(@NotNull Properties properties) {
		super(properties);
	}

	@NotNull
	public CommitSettings commitSettings() {
		// Builds a new view on each call. CommitSettings holds nothing but the shared Properties
		// object, so a view made earlier still sees later writes.
		return new CommitSettings(properties);
	}

	@NotNull
	public StashSettings stashSettings() {
		return new StashSettings(properties);
	}

	public boolean getShowCommands() {
		return get("showCommands");
	}

	public void setShowCommands(boolean value) {
		set("showCommands", value);
	}

	public boolean getDetectRenames() {
		return get("detectRenames");
	}

	public void setDetectRenames(boolean value) {
		set("detectRenames", value);
	}

	public boolean getDetectRenamesUntracked() {
		return get("detectRenamesUntracked");
	}

	public void setDetectRenamesUntracked(boolean value) {
		set("detectRenamesUntracked", value);
	}

	public boolean getWarnSlowRenameDetection() {
		return get("warnSlowRenameDetection");
	}

	public void setWarnSlowRenameDetection(boolean value) {
		set("warnSlowRenameDetection", value);
	}

	public boolean getRefreshInBackground() {
		return get("refreshInBackground");
	}

	public void setRefreshInBackground(boolean value) {
		set("refreshInBackground", value);
	}

	public boolean getAutoSetupTracking() {
		return get("autoSetupTracking");
	}

	public void setAutoSetupTracking(boolean value) {
		set("autoSetupTracking", value);
	}

	public boolean getPushAllTags() {
		return get("pushAllTags");
	}

	public void setPushAllTags(boolean value) {
		set("pushAllTags", value);
	}

	public boolean getDistinguishEolChanges() {
		return get("distinguishEolChanges");
	}

	public void setDistinguishEolChanges(boolean value) {
		set("distinguishEolChanges", value);
	}
}
