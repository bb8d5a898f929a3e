/*
 * Builds a single radio group for what to do when nothing is staged, and binds it to the
 * nothingStagedOption value of CommitSettings. createControl must run before the other methods,
 * because it creates the field.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;

final class NothingStagedSection {

	private RadioGroupField nothingStagedOption;

	public NothingStagedSection() {
	}

	public LayoutBuilder createControl(Composite parent) {
		nothingStagedOption = new RadioGroupField("If nothing is staged", parent);
		// The options carry the Integer values 0, 1 and 2, in the order ask, commit all but
		// untracked, and commit all including untracked. saveSettings casts the selected value
		// back to Integer.
		nothingStagedOption.addOption("Ask", 0);
		nothingStagedOption.addOption("Commit all, except of untracked files", 1);
		nothingStagedOption.addOption("Commit all, including untracked files", 2);

		GroupLayoutBuilder builder = GroupLayoutBuilder.create(parent);
		builder.add(nothingStagedOption);
		return builder.build();
	}

	public void applySettings(ApplyContext context) {
		nothingStagedOption.apply(context);
	}

	public void loadSettings(CommitSettings commitSettings) {
		nothingStagedOption.setValue(commitSettings.getNothingStagedOption());
	}

	public void saveSettings(CommitSettings commitSettings) {
		commitSettings.setNothingStagedOption((Integer) nothingStagedOption.getValue());
	}
}
