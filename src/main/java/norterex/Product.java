package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * The product's name as the user sees it.
 */
public final class Product {

	@NotNull
	public static String getName() {
		// Shown in the window title and in the settings file header.
		return "Norterex";
	}
}
