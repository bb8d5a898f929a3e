/*
 * Each Preferences page supplies a title, builds its control under a given parent composite and
 * writes its fields back through an apply context.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jetbrains.annotations.NotNull;

/**
 * A page of the Preferences dialog.
 */
public interface SettingsPage {

	String getTitle();

	@NotNull
	Control createControl(@NotNull Composite parent);

	void applySettings(@NotNull ApplyContext context);
}
