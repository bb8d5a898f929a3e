/*
 * Builds the push group of two checkboxes, tracking setup and push-all-tags, separated by a spacer
 * in a row builder. It copies their values to and from top-level GitSettings.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;

final class PushSection {

	private CheckBoxField autoSetupTracking;
	private CheckBoxField pushAllTags;

	/**
	 * The class has no explicit constructor and both fields stay null until this runs, so apply,
	 * load and save must come afterwards.
	 */
	public LayoutBuilder createControl(Composite parent) {
		autoSetupTracking = new CheckBoxField("Automatically set up tracking for new branches (requires push.default to be unset)", parent);
		pushAllTags = new CheckBoxField("Push all tags", parent);

		RowLayoutBuilder builder = RowLayoutBuilder.create(parent);
		builder.add(autoSetupTracking);
		builder.addSpacer();
		builder.add(pushAllTags);
		return builder.build();
	}


	public void applySettings(ApplyContext context) {
		autoSetupTracking.apply(context);
		pushAllTags.apply(context);
	}

	public void loadSettings(GitSettings settings) {
		autoSetupTracking.setValue(settings.getAutoSetupTracking());
		pushAllTags.setValue(settings.getPushAllTags());
	}

	public void saveSettings(GitSettings settings) {
		settings.setAutoSetupTracking(autoSetupTracking.getValue());
		settings.setPushAllTags(pushAllTags.getValue());
	}
}
