/*
 * Keeps dependent controls enabled only while a master check box is checked, by passing the
 * master's current value to each consumer on every selection of the master.
 */
package norterex;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Listener;
import org.jetbrains.annotations.NotNull;

/**
 * Enables dependent check boxes only while their master is checked.
 */
public final class CheckBoxDependencies {

	@SafeVarargs
	public static void link(@NotNull CheckBoxField master, @NotNull Consumer<Boolean>... dependencies) {
		Listener update = event -> {
			for (Consumer<Boolean> dependency : dependencies) {
				dependency.accept(master.getValue());
			}
		};
		master.getControl().addListener(SWT.Selection, update);
		// Runs once at link time so the dependents match the current value before any click; the
		// listener ignores its event, so null is accepted.
		update.handleEvent(null);
	}

	@NotNull
	public static Consumer<Boolean> dependency(@NotNull CheckBoxField box) {
		return box.getControl()::setEnabled;
	}
}
