package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Label texts shared between pages.
 */
public final class Labels {

	@NotNull
	public static String showCommandsLabel() {
		// Shared so every page shows the same wording for this option.
		return "Show Git commands while they run";
	}
}
