package norterex;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.jetbrains.annotations.NotNull;

/**
 * A check box for one boolean setting; setting its value tells the selection listeners, as a click does.
 */
public final class CheckBoxField {

	private final Button button;
	private boolean loaded;

	public CheckBoxField(@NotNull String label, @NotNull Composite parent) {
		button = new Button(parent, SWT.CHECK);
		button.setText(label);
	}

	@NotNull
	public Button getControl() {
		return button;
	}

	public void setValue(boolean value) {
		// Remembered so apply reports a change only when the user left a different value.
		loaded = value;
		button.setSelection(value);
		// setSelection sends no Selection event, so listeners such as CheckBoxDependencies are
		// told here.
		button.notifyListeners(SWT.Selection, new Event());
	}

	public boolean getValue() {
		return button.getSelection();
	}

	public void apply(@NotNull ApplyContext context) {
		if (getValue() != loaded) {
			context.markChanged();
		}
	}
}
