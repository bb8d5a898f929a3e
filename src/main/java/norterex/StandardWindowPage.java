/*
 * Standard Window settings page with two two-way choices, basic versus advanced functionality and
 * what double-clicking a local file does, both stored in WindowSettings. createControl creates
 * both fields on a panel and lays them out in a plain group with a gap between them. The apply,
 * load and save methods need it to have run first.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.jetbrains.annotations.NotNull;

public final class StandardWindowPage implements SettingsPage {

	private BooleanChoiceField functionalityOption;
	private BooleanChoiceField doubleClickOption;

	@Override
	public String getTitle() {
		return "Standard Window";
	}

	@Override
	@NotNull
	public Control createControl(@NotNull Composite parent) {
		Composite panel = PageFactory.createComposite(parent);

		functionalityOption = new BooleanChoiceField("Functionality*",
				"Basic (for simple workflows)",
				"Advanced (merge, rebase, ignore, stashes, tags, history modifications)",
				false, panel);

		doubleClickOption = new BooleanChoiceField("Double-Clicking Local File",
				"Shows changes or opens the file",
				"Stages or unstages changes", true, panel);

		GroupLayoutBuilder builder = GroupLayoutBuilder.createPlain(panel);
		builder.add(functionalityOption);
		builder.addGap();
		builder.add(doubleClickOption);
		return panel;
	}



	@Override
	public void applySettings(@NotNull ApplyContext context) {
		functionalityOption.apply(context);
		doubleClickOption.apply(context);
	}

	public void loadSettings(WindowSettings window) {
		functionalityOption.setValue(window.isAdvanced());
		doubleClickOption.setValue(window.isDoubleClickStages());
	}

	public void saveSettings(WindowSettings window) {
		// Each field's value is cast to Boolean before storing. loadSettings fills the same fields
		// from isAdvanced and isDoubleClickStages, so each field maps to exactly one of these two
		// properties.
		window.setAdvanced((Boolean) functionalityOption.getValue());
		window.setDoubleClickStages((Boolean) doubleClickOption.getValue());
	}
}
