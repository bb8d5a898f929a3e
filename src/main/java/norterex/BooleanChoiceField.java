package norterex;

import org.eclipse.swt.widgets.Composite;
import org.jetbrains.annotations.NotNull;

/**
 * A choice between two texts, for the values false and true.
 */
public final class BooleanChoiceField extends RadioGroupField {

	public BooleanChoiceField(@NotNull String label, @NotNull String falseText, @NotNull String trueText, boolean defaultValue, @NotNull Composite parent) {
		super(label, parent);
		// Keys are boxed Booleans, so setValue matches them by equals; false comes first.
		addOption(falseText, false);
		addOption(trueText, true);
		setValue(defaultValue);
	}
}
