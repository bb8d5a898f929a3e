package norterex;

import org.eclipse.swt.widgets.Shell;
import org.jetbrains.annotations.NotNull;

/**
 * The window that actions report to.
 */
public record UiContext(@NotNull Shell shell) {
}
