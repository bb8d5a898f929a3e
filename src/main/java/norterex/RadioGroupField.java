/*
 * A labelled SWT group of radio buttons, each carrying its option key as widget data. The field
 * remembers the key last set, so apply can report whether the user picked a different one.
 * BooleanChoiceField builds on it with the keys false and true.
 */
package norterex;

import java.util.Objects;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A labelled group of radio buttons, one for each option key.
 */
public class RadioGroupField {

	private final Group group;
	private Object loaded;

	public RadioGroupField(@NotNull String label, @NotNull Composite parent) {
		group = new Group(parent, SWT.NONE);
		group.setText(label);
		group.setLayout(new RowLayout(SWT.VERTICAL));
	}

	@NotNull
	public Group getControl() {
		return group;
	}

	public void addOption(@NotNull String text, @NotNull Object key) {
		Button button = new Button(group, SWT.RADIO);
		button.setText(text);
		// The key is what setValue matches with equals and what getValue returns.
		button.setData(key);
	}

	public void setValue(@Nullable Object key) {
		loaded = key;
		// Selects each button whose key equals the given one; a null or unknown key leaves none
		// selected.
		for (Control option : group.getChildren()) {
			((Button) option).setSelection(option.getData().equals(key));
		}
	}

	@Nullable
	public Object getValue() {
		for (Control option : group.getChildren()) {
			if (((Button) option).getSelection()) {
				return option.getData();
			}
		}
		// Null when no button is selected, as after setting an unknown key.
		return null;
	}

	public void apply(@NotNull ApplyContext context) {
		// Objects.equals accepts null on either side, so no selection against a loaded null counts
		// as unchanged.
		if (!Objects.equals(getValue(), loaded)) {
			context.markChanged();
		}
	}
}
