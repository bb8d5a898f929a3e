/*
 * Settings page for the log and working tree window. It stacks five headed groups: commit view,
 * commit dialog, push, stash, and a refresh checkbox for EOL-only changes. Each section builds its
 * own widgets and layout, and the page forwards apply, load and save to it with the settings
 * object it expects: commitSettings() for both commit sections, stashSettings() for stash, and
 * GitSettings itself for push and the checkbox. createControl has to run before the other methods,
 * because it creates every widget they touch.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jetbrains.annotations.NotNull;

public final class LogAndWorkingTreePage implements SettingsPage {

	private final NothingStagedSection nothingStagedSection = new NothingStagedSection();
	private final CommitDialogSection commitDialogSection = new CommitDialogSection();
	private final PushSection pushSection = new PushSection();
	private final StashSection stashSection = new StashSection();
	private CheckBoxField distinguishEolChanges;

	@Override
	public String getTitle() {
		return "Log and Working Tree window";
	}

	@Override
	@NotNull
	public Control createControl(@NotNull Composite parent) {
		Composite panel = PageFactory.createComposite(parent);

		// The sections are built on panel before the page builder exists, so each returned control
		// is ready to be placed under its heading below.
		LayoutBuilder nothingStagedSectionControl = nothingStagedSection.createControl(panel);
		LayoutBuilder commitDialogSectionControl = commitDialogSection.createControl(panel);
		LayoutBuilder pushSectionControl = pushSection.createControl(panel);
		LayoutBuilder stashSectionControl = stashSection.createControl(panel);

		// distinguishEolChanges is a lone checkbox rather than a section, so this page creates it
		// and reads and writes it directly.
		distinguishEolChanges = new CheckBoxField("Distinguish between content and EOL-only changes (slightly more expensive)", panel);

		LayoutBuilder builder = LayoutBuilder.create(panel);
		builder.beginPage();

		builder.beginSection();
		builder.addLabel("Commit View", builder.nextRow(), 0, 1, 2);
		builder.endRow();
		builder.addControl(nothingStagedSectionControl, builder.nextRow(), 1);
		builder.endSection();

		builder.addLabel("Commit Dialog", builder.nextRow(), 0, 1, 2);
		builder.endRow();
		builder.addControl(commitDialogSectionControl, builder.nextRow(), 1);
		builder.endSection();

		builder.addLabel("Push", builder.nextRow(), 0, 1, 2);
		builder.endRow();
		builder.addControl(pushSectionControl, builder.nextRow(), 1);
		builder.endSection();

		builder.addLabel("Stash", builder.nextRow(), 0, 1, 2);
		builder.endRow();
		builder.addControl(stashSectionControl, builder.nextRow(), 1);
		builder.endSection();

		builder.addLabel("Refresh", builder.nextRow(), 0, 1, 2);
		builder.endRow();
		builder.addControl(distinguishEolChanges, builder.nextRow(),1);
		return panel;
	}



	@Override
	public void applySettings(@NotNull ApplyContext context) {
		nothingStagedSection.applySettings(context);
		commitDialogSection.applySettings(context);
		pushSection.applySettings(context);
		stashSection.applySettings(context);
		distinguishEolChanges.apply(context);
	}

	/**
	 * nothingStagedSection and commitDialogSection share the same commitSettings() object, and
	 * each touches only its own fields in it.
	 */
	public void loadSettings(GitSettings settings) {
		nothingStagedSection.loadSettings(settings.commitSettings());
		commitDialogSection.loadSettings(settings.commitSettings());
		pushSection.loadSettings(settings);
		stashSection.loadSettings(settings.stashSettings());
		distinguishEolChanges.setValue(settings.getDistinguishEolChanges());
	}

	public void saveSettings(GitSettings settings) {
		nothingStagedSection.saveSettings(settings.commitSettings());
		commitDialogSection.saveSettings(settings.commitSettings());
		pushSection.saveSettings(settings);
		stashSection.saveSettings(settings.stashSettings());
		settings.setDistinguishEolChanges(distinguishEolChanges.getValue());
	}
}
