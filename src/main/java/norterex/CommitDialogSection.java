/*
 * Builds the commit-dialog group of three checkboxes and copies their values to and from a
 * CommitSettings object. createControl creates the fields and returns the LayoutBuilder, which the
 * owning page places as one control. The apply, load and save methods use those fields, so
 * createControl must be called first.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;

final class CommitDialogSection {

	private CheckBoxField addUntrackedFiles;
	private CheckBoxField removeMissingFiles;
	private CheckBoxField preselectStaged;

	public CommitDialogSection() {
	}

	public LayoutBuilder createControl(Composite parent) {
		addUntrackedFiles = new CheckBoxField("Add untracked files", parent);
		removeMissingFiles = new CheckBoxField("Remove missing files", parent);
		preselectStaged = new CheckBoxField("Preselect 'Staged' if files are staged, even if a file without staged changes is selected", parent);

		LayoutBuilder builder = new LayoutBuilder(parent);
		builder.setupSpacing();
		builder.setupMargins();
		builder.beginSection();
		// The "Suggest to" label and the first checkbox share one row, with the label at column 0
		// and the checkbox at column 2. The second suggestion also sits at column 2 on the next
		// row, so both line up after the label.
		int row = builder.nextRow();
		builder.addControl(LabelFactory.create("Suggest to", parent), row, 0, Alignment.CENTER, Alignment.FILL);
		builder.addControl(addUntrackedFiles, row, 2);
		builder.endRow();
		builder.addControl(removeMissingFiles, builder.nextRow(), 2);
		builder.endRow();
		// Unlike the two suggestions, the preselect checkbox starts at column 0 on its own row and
		// gets extra span arguments.
		builder.addControl(preselectStaged, builder.nextRow(), 0, 1, 3);
		return builder;
	}





	public void applySettings(ApplyContext context) {
		removeMissingFiles.apply(context);
		addUntrackedFiles.apply(context);
		preselectStaged.apply(context);
	}

	public void loadSettings(CommitSettings commitSettings) {
		removeMissingFiles.setValue(commitSettings.getRemoveMissingFiles());
		addUntrackedFiles.setValue(commitSettings.getAddUntrackedFiles());
		preselectStaged.setValue(commitSettings.getPreselectStaged());
	}

	public void saveSettings(CommitSettings commitSettings) {
		commitSettings.setRemoveMissingFiles(removeMissingFiles.getValue());
		commitSettings.setAddUntrackedFiles(addUntrackedFiles.getValue());
		commitSettings.setPreselectStaged(preselectStaged.getValue());
	}
}
