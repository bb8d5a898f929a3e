/*
 * Builds the commit-message group: two checkboxes plus a three-choice radio group for comment
 * handling, all bound to CommitSettings. createControl creates the fields and returns the built
 * group layout, with spacers between the three items. The other methods read or write those
 * fields, so createControl must have run first.
 */
package norterex;

import org.eclipse.swt.widgets.Composite;

final class CommitMessageSection {

	private CheckBoxField showLineLengthGuides;
	private CheckBoxField stripWhitespace;
	private RadioGroupField commentHandling;

	public CommitMessageSection() {
	}

	public LayoutBuilder createControl(Composite parent) {
		showLineLengthGuides = new CheckBoxField("Show line length guides (only useful for monospaced-font)", parent);
		stripWhitespace = new CheckBoxField("Remove leading and trailing whitespace from commit message", parent);

		// Each radio option carries a CommentHandling constant as its value. The option selected
		// when saving is the constant that gets stored, so every option added here must use a
		// CommentHandling value.
		commentHandling = new RadioGroupField("Comments in Message", parent);
		commentHandling.addOption("Use message as-is (don't strip comments)", CommentHandling.LITERAL);
		commentHandling.addOption("Ask if potential comments are detected", CommentHandling.ASK);
		commentHandling.addOption("Strip comments (lines starting with 'core.commentChar')", CommentHandling.DISCARD);

		GroupLayoutBuilder builder = GroupLayoutBuilder.create(parent);
		builder.add(showLineLengthGuides);
		builder.addSpacer();
		builder.add(stripWhitespace);
		builder.addSpacer();
		builder.add(commentHandling);
		return builder.build();
	}




	public void applySettings(ApplyContext context) {
		showLineLengthGuides.apply(context);
		stripWhitespace.apply(context);
		commentHandling.apply(context);
	}

	public void loadSettings(CommitSettings commitSettings) {
		showLineLengthGuides.setValue(commitSettings.getShowLineLengthGuides());
		stripWhitespace.setValue(commitSettings.getStripWhitespace());
		commentHandling.setValue(commitSettings.getCommentHandling());
	}


	public void saveSettings(CommitSettings commitSettings) {
		commitSettings.setShowLineLengthGuides(showLineLengthGuides.getValue());
		commitSettings.setStripWhitespace(stripWhitespace.getValue());
		// getValue is not typed as CommentHandling, hence the cast. Any option registered with
		// another kind of value would throw ClassCastException at this point.
		commitSettings.setCommentHandling((CommentHandling) commentHandling.getValue());
	}
}
