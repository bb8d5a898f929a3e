/*
 * Reads and writes the commit options as keys of a shared Properties object. Boolean options read
 * false when their key is missing, while comment handling and the nothing-staged option have their
 * own defaults.
 */
package norterex;

import java.util.Properties;

import org.jetbrains.annotations.NotNull;

/**
 * The commit options, kept in the program's settings.
 */
public final class CommitSettings extends PropertySettings {

	public CommitSettings(@NotNull Properties properties) {
		super(properties);
	}

	public boolean getRemoveMissingFiles() {
		return get("removeMissingFiles");
	}

	public void setRemoveMissingFiles(boolean value) {
		set("removeMissingFiles", value);
	}

	public boolean getAddUntrackedFiles() {
		return get("addUntrackedFiles");
	}

	public void setAddUntrackedFiles(boolean value) {
		set("addUntrackedFiles", value);
	}

	public boolean getPreselectStaged() {
		return get("preselectStaged");
	}

	public void setPreselectStaged(boolean value) {
		set("preselectStaged", value);
	}

	public boolean getShowLineLengthGuides() {
		return get("showLineLengthGuides");
	}

	public void setShowLineLengthGuides(boolean value) {
		set("showLineLengthGuides", value);
	}

	public boolean getStripWhitespace() {
		return get("stripWhitespace");
	}

	public void setStripWhitespace(boolean value) {
		set("stripWhitespace", value);
	}

	@NotNull
	public CommentHandling getCommentHandling() {
		// A missing key gives ASK; stored text that names no constant makes valueOf throw
		// IllegalArgumentException.
		return CommentHandling.valueOf(properties.getProperty("commentHandling", "ASK"));
	}

	/**
	 * String.valueOf stores the constant's name, which valueOf in the getter reads back.
	 */
	public void setCommentHandling(@NotNull CommentHandling value) {
		set("commentHandling", value);
	}

	public int getNothingStagedOption() {
		// A missing key gives 0; non-numeric stored text makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(properties.getProperty("nothingStagedOption", "0"));
	}

	public void setNothingStagedOption(int value) {
		set("nothingStagedOption", value);
	}
}
