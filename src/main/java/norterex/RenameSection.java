/*
 * Builds the rename-detection and background-refresh group and binds its four checkboxes to
 * top-level GitSettings. The two rename sub-options are linked as dependencies of the main rename
 * checkbox and indented under it. The refresh checkbox follows the section on its own row.
 * createControl must run before apply, load or save, because it creates all four fields.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;

final class RenameSection {

	private CheckBoxField detectRenames;
	private CheckBoxField detectRenamesUntracked;
	private CheckBoxField warnSlowRenameDetection;
	private CheckBoxField refreshInBackground;

	public RenameSection() {
	}



	public LayoutBuilder createControl(Composite parent) {
		detectRenames = new CheckBoxField("Detect renames (for added and removed files, as command line Git does)", parent);
		detectRenamesUntracked = new CheckBoxField("Also detect renames for untracked and missing files", parent);
		warnSlowRenameDetection = new CheckBoxField("Warn for slow rename detection", parent);

		refreshInBackground = new CheckBoxField(
				"Refresh file system also while " + Product.getName() + " is in background", parent);

		CheckBoxDependencies.link(detectRenames,
				CheckBoxDependencies.dependency(detectRenamesUntracked),
				CheckBoxDependencies.dependency(warnSlowRenameDetection));

		LayoutBuilder builder = new LayoutBuilder(parent);
		builder.beginPage();
		builder.beginSection();
		// detectRenames starts at column 0 with span arguments, and its two dependents go at
		// column 1 on the following rows, so they sit indented beneath it.
		builder.addControl(detectRenames, builder.nextRow(), 0, 1, 2);
		builder.endRow();
		builder.addControl(detectRenamesUntracked, builder.nextRow(), 1);
		builder.endRow();
		builder.addControl(warnSlowRenameDetection, builder.nextRow(), 1);
		builder.endSection();
		// The refresh checkbox is placed after endSection, outside the rename section, back at
		// column 0.
		builder.addControl(refreshInBackground, builder.nextRow(), 0, 1, 2);
		return builder;
	}





	public void applySettings(ApplyContext context) {

		detectRenames.apply(context);
		detectRenamesUntracked.apply(context);
		warnSlowRenameDetection.apply(context);
		refreshInBackground.apply(context);
	}



	/**
	 * All four values come from top-level GitSettings, whereas the commit sections take
	 * commitSettings().
	 */
	public void loadSettings(GitSettings settings) {
		detectRenames.setValue(settings.getDetectRenames());
		detectRenamesUntracked.setValue(settings.getDetectRenamesUntracked());
		warnSlowRenameDetection.setValue(settings.getWarnSlowRenameDetection());
		refreshInBackground.setValue(settings.getRefreshInBackground());
	}



	public void saveSettings(GitSettings settings) {
		settings.setDetectRenames(detectRenames.getValue());
		settings.setDetectRenamesUntracked(detectRenamesUntracked.getValue());
		settings.setWarnSlowRenameDetection(warnSlowRenameDetection.getValue());
		settings.setRefreshInBackground(refreshInBackground.getValue());
	}
}
