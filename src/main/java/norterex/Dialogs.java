/*
 * Shows a modal error box on the shell of the given UI context, with the detail after a blank line
 * when one is given.
 */
package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Message boxes on the program's window.
 */
public final class Dialogs {

	public static void showError(@NotNull String id, @NotNull String title, @NotNull String message, @Nullable String detail, boolean flag, @NotNull UiContext uiContext) {
		MessageBox box = new MessageBox(uiContext.shell(), SWT.ICON_ERROR | SWT.OK);
		box.setText(title);
		box.setMessage(detail == null ? message : message + "\n\n" + detail);
		// open returns only once the user closes the box.
		box.open();
	}
}
