/*
 * A custom SWT Layout that records items with grid positions and spans. On each size or layout
 * request it derives column widths and row heights from the items' preferred sizes, then sets each
 * control's bounds. A nested LayoutBuilder is placed as a section: its own grid is laid out inside
 * its cell, on the same composite. Callers read the row counter with nextRow and advance it with
 * endRow or endSection. Margin and spacing come from whichever setup method ran last.
 */
package norterex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.jetbrains.annotations.NotNull;

/**
 * Places controls, fields and sections (builders whose controls stand on the same parent) in a grid.
 */
public class LayoutBuilder extends Layout {

	// The size of a row or column that no single-cell item fills: a gap, or the indent below a heading.
	private static final int EMPTY = 12;

	/**
	 * The composite that addLabel creates labels on; placement does not use it.
	 */
	private final Composite parent;
	private final List<Cell> cells = new ArrayList<>();
	/**
	 * The next free row; only the row methods move it, and explicit row arguments ignore it.
	 */
	private int row;
	/**
	 * The margin surrounds the whole grid and the spacing separates neighbouring rows and columns;
	 * they are 0 and 4 until a setup method changes them.
	 */
	private int margin;
	private int spacing = 4;

	public LayoutBuilder(@NotNull Composite parent) {
		this.parent = parent;
	}

	@NotNull
	public static LayoutBuilder create(@NotNull Composite parent) {
		LayoutBuilder builder = new LayoutBuilder(parent);
		parent.setLayout(builder);
		return builder;
	}

	public void beginPage() {
		margin = 10;
		spacing = 6;
	}

	public void setupMargins() {
		margin = 5;
	}

	public void setupSpacing() {
		spacing = 8;
	}

	/**
	 * A section begins at the current row; endSection leaves the gap after it.
	 */
	public void beginSection() {
	}

	public int nextRow() {
		return row;
	}

	public void endRow() {
		row++;
	}

	public void endSection() {
		// Skips two rows. Rows left empty get EMPTY height only when a later row holds an item,
		// since sizes counts only up to the last item's end.
		row += 2;
	}

	public void addLabel(@NotNull String text, int row, int column, int rowSpan, int columnSpan) {
		addControl(LabelFactory.create(text, parent), row, column, rowSpan, columnSpan);
	}

	public void addControl(@NotNull Object item, int row, int column) {
		addControl(item, row, column, 1, 1);
	}

	public void addControl(@NotNull Object item, int row, int column, int rowSpan, int columnSpan) {
		add(item, row, column, rowSpan, columnSpan, null, null);
	}

	public void addControl(@NotNull Object item, int row, int column, @NotNull Alignment horizontal, @NotNull Alignment vertical) {
		add(item, row, column, 1, 1, horizontal, vertical);
	}

	private void add(Object item, int row, int column, int rowSpan, int columnSpan, Alignment horizontal, Alignment vertical) {
		// Fields are stored as their SWT controls. Any other item must be a Control or a
		// LayoutBuilder, because size and place cast to these types.
		Object placed = item instanceof CheckBoxField field ? field.getControl() : item instanceof RadioGroupField field ? field.getControl() : item;
		// Positions are stored as {column, row}, so index 0 is the x axis and index 1 the y axis
		// throughout.
		cells.add(new Cell(placed, new int[] {column, row}, new int[] {columnSpan, rowSpan}, new Alignment[] {horizontal, vertical}));
	}

	@Override
	protected Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
		// Hints are ignored, and the size is always the full grid with its margins. For example,
		// margin 10, spacing 6 and columns 20 and 30 give 10+20+6+30+10 = 76.
		return new Point(offset(sizes(0), -1), offset(sizes(1), -1));
	}

	@Override
	protected void layout(Composite composite, boolean flushCache) {
		Rectangle area = composite.getClientArea();
		// The grid starts at the client area's origin; any extra area stays unused.
		place(area.x, area.y);
	}

	private void place(int x, int y) {
		int[][] sizes = {sizes(0), sizes(1)};
		for (Cell cell : cells) {
			int[] bounds = {x, y, 0, 0};
			for (int axis = 0; axis < 2; axis++) {
				int start = offset(sizes[axis], cell.start[axis]);
				// The extent is the span's room minus the trailing spacing, which is the size a
				// FILL item receives.
				int extent = offset(sizes[axis], cell.start[axis] + cell.span[axis]) - start - spacing;
				// An alignment left null, as in the plain addControl forms, keeps the natural size
				// at the cell's start.
				int size = cell.alignment[axis] == Alignment.FILL ? extent : cell.size(axis);
				// CENTER splits the leftover room: an extent of 50 with a size of 30 shifts the
				// item by 10.
				bounds[axis] += start + (cell.alignment[axis] == Alignment.CENTER ? (extent - size) / 2 : 0);
				bounds[axis + 2] = size;
			}
			if (cell.item instanceof LayoutBuilder section) {
				// A section lays out its own cells from this cell's corner and adds its own
				// margin; the computed width and height are not passed on.
				section.place(bounds[0], bounds[1]);
			} else {
				((Control) cell.item).setBounds(bounds[0], bounds[1], bounds[2], bounds[3]);
			}
		}
	}

	// Column widths (axis 0) or row heights (axis 1); an item spanning several widens the last.
	private int[] sizes(int axis) {
		// The length is the furthest end of any cell on this axis, so empty rows or columns after
		// the last item are not counted.
		int[] sizes = new int[cells.stream().mapToInt(cell -> cell.start[axis] + cell.span[axis]).max().orElse(0)];
		for (Cell cell : cells) {
			if (cell.span[axis] == 1) {
				sizes[cell.start[axis]] = Math.max(sizes[cell.start[axis]], cell.size(axis));
			}
		}
		// A row or column that no single-span item fills is still 0 here and becomes EMPTY.
		Arrays.setAll(sizes, i -> sizes[i] == 0 ? EMPTY : sizes[i]);
		for (Cell cell : cells) {
			int end = cell.start[axis] + cell.span[axis];
			// Only spanning items can add size here, since single-span ones already fit. For
			// example, columns 20 and 30 with spacing 6 give a 70-wide item 20+6+30 = 56, so the
			// last column grows by 14 to 44.
			sizes[end - 1] += Math.max(0, cell.size(axis) - (offset(sizes, end) - offset(sizes, cell.start[axis]) - spacing));
		}
		return sizes;
	}

	// Where the row or column at the index starts; -1 gives the whole size.
	private int offset(int[] sizes, int index) {
		int offset = margin;
		for (int i = 0; i < (index < 0 ? sizes.length : index); i++) {
			offset += sizes[i] + spacing;
		}
		// With -1, the far margin is added and the spacing after the last entry is dropped; an
		// empty grid gives twice the margin.
		return index < 0 ? offset + margin - (sizes.length > 0 ? spacing : 0) : offset;
	}

	private record Cell(Object item, int[] start, int[] span, Alignment[] alignment) {

		int size(int axis) {
			// A section's preferred size is its whole grid, and a control reports its SWT
			// preferred size.
			Point size = item instanceof LayoutBuilder section ? section.computeSize(null, SWT.DEFAULT, SWT.DEFAULT, false) : ((Control) item).computeSize(SWT.DEFAULT, SWT.DEFAULT);
			return axis == 0 ? size.x : size.y;
		}
	}
}
