/*
 * Builds the stash group of two checkboxes, automatic stash saving and including untracked files,
 * and binds them to a StashSettings object. createControl must run before the other methods,
 * because it creates both fields.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;

final class StashSection {

	private CheckBoxField autoSaveStash;
	private CheckBoxField includeUntrackedFiles;

	public StashSection() {
	}

	public LayoutBuilder createControl(Composite parent) {
		autoSaveStash = new CheckBoxField("Automatically save stash on common commands, if they fail due to local changes", parent);
		includeUntrackedFiles = new CheckBoxField("Include untracked files", parent);
		// Both checkboxes are placed at column 0 on consecutive rows of one section, and the
		// builder is returned for the owning page to place under its Stash heading.
		LayoutBuilder builder = new LayoutBuilder(parent);
		builder.beginSection();
		builder.addControl(autoSaveStash, builder.nextRow(), 0);
		builder.endRow();
		builder.addControl(includeUntrackedFiles, builder.nextRow(), 0);
		return builder;
	}



	public void applySettings(ApplyContext context) {
		autoSaveStash.apply(context);
		includeUntrackedFiles.apply(context);
	}

	public void loadSettings(StashSettings settings) {
		autoSaveStash.setValue(settings.getAutoSaveStash());
		includeUntrackedFiles.setValue(settings.getIncludeUntrackedFiles());
	}

	public void saveSettings(StashSettings settings) {
		settings.setAutoSaveStash(autoSaveStash.getValue());
		settings.setIncludeUntrackedFiles(includeUntrackedFiles.getValue());
	}
}
