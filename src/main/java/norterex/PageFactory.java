/*
 * Creates an unstyled SWT composite on the parent to hold a settings page's controls.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.jetbrains.annotations.NotNull;

/**
 * Creates the panels of settings pages.
 */
public final class PageFactory {

	@NotNull
	public static Composite createComposite(@NotNull Composite parent) {
		return new Composite(parent, SWT.NONE);
	}
}
