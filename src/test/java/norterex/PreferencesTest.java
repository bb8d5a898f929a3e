/*
 * Opens the Preferences dialog on a Properties object and a settings file in a temporary folder,
 * and operates it by finding buttons by the start of their labels and clicking them as a user
 * would. One test checks that OK without changes and Cancel both leave no file, and that OK after
 * changes writes every page's settings. The other checks that a rename option follows the Detect
 * renames check box.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Preferences dialog with its three pages, on the settings file.
 */
class PreferencesTest {

	@TempDir
	Path directory;

	private final Shell shell = new Shell(Display.getDefault());
	private final Properties properties = new Properties();

	@AfterEach
	void tearDown() {
		shell.dispose();
	}

	private static Button button(Control control, String text) {
		// Depth-first search that returns the first button, in tree order, whose text starts with
		// the prefix, or null when none matches.
		Button found = control instanceof Button button && button.getText().startsWith(text) ? button : null;
		for (Control child : control instanceof Composite composite ? composite.getChildren() : new Control[0]) {
			found = found == null ? button(child, text) : found;
		}
		return found;
	}

	// Clicks as a user does: a radio button deselects the others of its group, a check box toggles.
	private static void click(Control root, String text) {
		Button button = button(root, text);
		boolean radio = (button.getStyle() & SWT.RADIO) != 0;
		// Only for a radio button are the siblings in its parent cleared, and every one of them is
		// cast to Button.
		for (Control option : radio ? button.getParent().getChildren() : new Control[0]) {
			((Button) option).setSelection(false);
		}
		// A radio button always ends selected, while a check box flips its current selection.
		button.setSelection(radio || !button.getSelection());
		button.notifyListeners(SWT.Selection, new Event());
	}

	@Test
	void okStoresEveryPageWhenAFieldChangedAndCancelKeepsTheSettings() throws Exception {
		Path file = directory.resolve("folder/settings.properties");
		// OK on an unchanged dialog and Cancel after a change must both leave the file unwritten;
		// the false double-click value sets up the later click that turns it back on.
		new WindowSettings(properties).setDoubleClickStages(false);
		click(Main.openPreferences(shell, properties, file), "OK");
		Shell dialog = Main.openPreferences(shell, properties, file);
		click(dialog, "Push all tags");
		click(dialog, "Cancel");
		assertFalse(Files.exists(file));

		dialog = Main.openPreferences(shell, properties, file);
		// Each label is clicked once; the file's folder does not exist beforehand, so reading the
		// file below proves that saving created it.
		for (String option : List.of("Strip comments", "Show Git commands", "Commit all, including", "Remove missing", "Include untracked", "Advanced", "Stages or unstages", "OK")) {
			click(dialog, option);
		}
		Properties stored = new Properties();
		try (Reader reader = Files.newBufferedReader(file)) {
			stored.load(reader);
		}
		GitSettings settings = new GitSettings(stored);
		assertEquals(CommentHandling.DISCARD, settings.commitSettings().getCommentHandling());
		assertEquals(2, settings.commitSettings().getNothingStagedOption());
		assertTrue(settings.getShowCommands() && settings.commitSettings().getRemoveMissingFiles() && settings.stashSettings().getIncludeUntrackedFiles());
		// Clicking Stages or unstages flipped the false value set earlier, so double-click stages
		// reads true again.
		assertTrue(new WindowSettings(stored).isAdvanced() && new WindowSettings(stored).isDoubleClickStages());
		assertFalse(settings.getPushAllTags());
	}

	@Test
	void renameOptionsAreEnabledOnlyWhileRenamesAreDetected() {
		// Renames start out detected, so the warning option is enabled; clicking Detect renames
		// turns detection off, which must disable the option that depends on it.
		new GitSettings(properties).setDetectRenames(true);
		Shell dialog = Main.openPreferences(shell, properties, directory.resolve("settings.properties"));
		assertTrue(button(dialog, "Warn for slow").getEnabled());
		click(dialog, "Detect renames");
		assertFalse(button(dialog, "Also detect renames").getEnabled());
	}
}
