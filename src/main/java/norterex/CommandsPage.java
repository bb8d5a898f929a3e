/*
 * Settings page titled Commands that stacks three groups under headings: commit message options,
 * one show-commands checkbox, and the rename and refresh options. The page forwards apply, load
 * and save to each group in that same order. createControl has to run before any of those methods,
 * because the section widgets and showCommandsOption are only created there.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jetbrains.annotations.NotNull;

/**
 * Commands page; renameSection holds the rename and refresh options from
 * RenameSection.
 */
public final class CommandsPage implements SettingsPage {

	private final CommitMessageSection commitMessageSection = new CommitMessageSection();
	private final RenameSection renameSection = new RenameSection();
	private CheckBoxField showCommandsOption;

	@Override
	public String getTitle() {
		return "Commands";
	}

	@Override
	@NotNull
	public Control createControl(@NotNull Composite parent) {
		Composite panel = PageFactory.createComposite(parent);

		LayoutBuilder commitSectionControl = commitMessageSection.createControl(panel);
		// showCommandsOption is a single checkbox, not a section, so the page creates it here and
		// reads and writes it directly.
		showCommandsOption = new CheckBoxField(Labels.showCommandsLabel(), panel);
		LayoutBuilder refreshSectionControl = renameSection.createControl(panel);

		// Each group follows the same pattern: a heading label is added at column 0 on its own
		// row, and the group's control goes at column 1 on the next row.
		LayoutBuilder builder = LayoutBuilder.create(panel);
		builder.beginPage();

		builder.beginSection();
		builder.addLabel("Commit", builder.nextRow(), 0, 1, 2);
		builder.endRow();
		builder.addControl(commitSectionControl, builder.nextRow(), 1);
		builder.endSection();

		builder.addLabel("Push", builder.nextRow(), 0, 1, 2);
		builder.endRow();
		builder.addControl(showCommandsOption, builder.nextRow(), 1);
		builder.endSection();

		builder.addLabel("Refresh", builder.nextRow(), 0, 1, 2);
		builder.endRow();
		builder.addControl(refreshSectionControl, builder.nextRow(),1);
		return panel;
	}

	@Override
	public void applySettings(@NotNull ApplyContext context) {
		commitMessageSection.applySettings(context);
		showCommandsOption.apply(context);
		renameSection.applySettings(context);
	}

	/**
	 * commitMessageSection reads from commitSettings, and the other two fields read from top-level
	 * GitSettings.
	 */
	public void loadSettings(GitSettings settings) {
		commitMessageSection.loadSettings(settings.commitSettings());
		showCommandsOption.setValue(settings.getShowCommands());
		renameSection.loadSettings(settings);
	}

	/**
	 * Writes each widget's value back to the same objects that loadSettings reads from, in the
	 * same order.
	 */
	public void saveSettings(GitSettings settings) {
		commitMessageSection.saveSettings(settings.commitSettings());
		settings.setShowCommands(showCommandsOption.getValue());
		renameSection.saveSettings(settings);
	}
}
