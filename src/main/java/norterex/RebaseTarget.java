package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * The commit that a rebase stopped at.
 */
public record RebaseTarget(@NotNull String id) {

	/**
	 * Returns the same value as the record's id() accessor, under a getter name.
	 */
	@NotNull
	public String getId() {
		return id;
	}
}
