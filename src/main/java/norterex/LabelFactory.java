/*
 * Creates a plain SWT label with the given text on the parent; LayoutBuilder.addLabel uses it for
 * its text cells.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.jetbrains.annotations.NotNull;

/**
 * Creates text labels.
 */
public final class LabelFactory {

	@NotNull
	public static Label create(@NotNull String text, @NotNull Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		return label;
	}
}
