/*
 * Lays items out left to right in row 0 with a running column counter that add and addSpacer both
 * advance. A spacer leaves its column empty, so adding A, a spacer and then B puts B in column 2.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;
import org.jetbrains.annotations.NotNull;

/**
 * Puts items side by side in one row.
 */
public final class RowLayoutBuilder extends LayoutBuilder {

	private int column;

	private RowLayoutBuilder(@NotNull Composite parent) {
		super(parent);
	}

	@NotNull
	public static RowLayoutBuilder create(@NotNull Composite parent) {
		return new RowLayoutBuilder(parent);
	}

	public void add(@NotNull Object item) {
		addControl(item, 0, column++);
	}

	public void addSpacer() {
		column++;
	}

	@NotNull
	public LayoutBuilder build() {
		return this;
	}
}
