/*
 * A single-column LayoutBuilder. add puts each item in column 0 of the current row and moves to
 * the next row, a spacer skips one row and a gap skips two. createPlain also installs the builder
 * as the parent's layout with page margins; create does not install it.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;
import org.jetbrains.annotations.NotNull;

/**
 * Stacks items in one column.
 */
public final class GroupLayoutBuilder extends LayoutBuilder {

	private GroupLayoutBuilder(@NotNull Composite parent) {
		super(parent);
	}

	@NotNull
	public static GroupLayoutBuilder create(@NotNull Composite parent) {
		return new GroupLayoutBuilder(parent);
	}

	@NotNull
	public static GroupLayoutBuilder createPlain(@NotNull Composite parent) {
		GroupLayoutBuilder builder = new GroupLayoutBuilder(parent);
		parent.setLayout(builder);
		builder.beginPage();
		return builder;
	}

	public void add(@NotNull Object item) {
		addControl(item, nextRow(), 0);
		endRow();
	}

	public void addSpacer() {
		endRow();
	}

	public void addGap() {
		endSection();
	}

	@NotNull
	public LayoutBuilder build() {
		return this;
	}
}
