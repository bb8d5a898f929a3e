/*
 * Starts the SWT program. It loads settings from a properties file, opens a window on the work
 * tree named by the first argument or on the current directory, and runs the event loop until that
 * window is disposed. The window's preferences dialog loads its pages from the shared Properties
 * object and writes the file back only when a page reports a change. The Continue Rebase item
 * reads the rebase session from the repository again each time the menu opens or the item is
 * chosen.
 */
package norterex;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.jetbrains.annotations.NotNull;

/**
 * Starts the program: the main window on a repository, with its menus and status line.
 */
public final class Main {

	public static void main(String[] args) throws IOException {
		// An empty path resolves to the working directory, so with no arguments the program opens
		// the directory it was started in.
		Path directory = Path.of(args.length > 0 ? args[0] : "").toAbsolutePath().normalize();
		// The norterex.settings system property overrides the file location; otherwise the file
		// lies under the user's home directory.
		Path file = Path.of(System.getProperty("norterex.settings", System.getProperty("user.home") + "/.norterex/settings.properties"));
		Properties properties = new Properties();
		// A missing file leaves the properties empty, so every option reads its default.
		if (Files.exists(file)) {
			try (Reader reader = Files.newBufferedReader(file)) {
				properties.load(reader);
			}
		}
		Display display = new Display();
		Shell shell = createWindow(display, new ClientTarget(directory), properties, file);
		shell.open();
		// Dispatches pending events and sleeps when none remain; the loop ends once the shell is
		// disposed, and then the display is freed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	static Shell createWindow(Display display, ClientTarget target, Properties properties, Path file) {
		Shell shell = new Shell(display);
		shell.setText(Product.getName() + " - " + target.directory());
		shell.setLayout(new GridLayout());
		Label status = new Label(shell, SWT.NONE);
		// Grabbing space in both directions with END vertical alignment pushes the status label to
		// the window's bottom edge.
		status.setLayoutData(new GridData(SWT.FILL, SWT.END, true, true));

		UiContext uiContext = new UiContext(shell);
		// One dispatcher serves this action, and the handler only writes status texts into the
		// label.
		ContinueRebaseAction continueRebase = new ContinueRebaseAction(false, null, new ActionParams(uiContext, new Dispatcher(uiContext)), new RebaseHandler() {
			@Override
			public void handleSuccess(@NotNull SuccessResult result) {
				status.setText("Rebase finished at " + result.head() + ".");
			}

			@Override
			public void handleFailure(@NotNull ClientAction result) {
				status.setText("Rebase could not continue.");
			}

			@Override
			public void handleStep(@NotNull RebaseStep result, @NotNull StepContext context) {
				status.setText("Rebase stopped at '" + result.command() + "' (" + context.state() + ").");
			}

			@Override
			public boolean isActive() {
				// Turns false once the status label is disposed, for example after the window
				// closes.
				return !status.isDisposed();
			}
		});

		Menu bar = new Menu(shell, SWT.BAR);
		shell.setMenuBar(bar);
		Menu edit = new Menu(shell, SWT.DROP_DOWN);
		menuItem(bar, "&Edit", SWT.CASCADE).setMenu(edit);
		menuItem(edit, "&Preferences...", SWT.PUSH).addListener(SWT.Selection, event -> openPreferences(shell, properties, file));
		Menu repository = new Menu(shell, SWT.DROP_DOWN);
		menuItem(bar, "&Repository", SWT.CASCADE).setMenu(repository);
		MenuItem continueItem = menuItem(repository, "&Continue Rebase", SWT.PUSH);
		// The enabled state is recomputed each time the menu opens, from a fresh read of the
		// rebase state on disk.
		repository.addListener(SWT.Show, event -> continueItem.setEnabled(continueRebase.isEnabled(actionContext(target))));
		// The action gets its own fresh context, so it sees a rebase that ended after the menu
		// opened.
		continueItem.addListener(SWT.Selection, event -> continueRebase.execute(actionContext(target)));
		shell.setSize(800, 500);
		return shell;
	}

	static Shell openPreferences(Shell parent, Properties properties, Path file) {
		GitSettings gitSettings = new GitSettings(properties);
		WindowSettings windowSettings = new WindowSettings(properties);
		CommandsPage commandsPage = new CommandsPage();
		LogAndWorkingTreePage logAndWorkingTreePage = new LogAndWorkingTreePage();
		StandardWindowPage standardWindowPage = new StandardWindowPage();
		// The order of this list is the tab order and the order in which pages apply.
		List<SettingsPage> pages = List.of(commandsPage, logAndWorkingTreePage, standardWindowPage);

		Shell dialog = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		dialog.setText("Preferences");
		dialog.setLayout(new GridLayout(2, false));
		TabFolder folder = new TabFolder(dialog, SWT.NONE);
		folder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		for (SettingsPage page : pages) {
			TabItem item = new TabItem(folder, SWT.NONE);
			item.setText(page.getTitle());
			item.setControl(page.createControl(folder));
		}
		// Loading happens after every page has created its controls, because the pages fill their
		// fields from the settings.
		commandsPage.loadSettings(gitSettings);
		logAndWorkingTreePage.loadSettings(gitSettings);
		standardWindowPage.loadSettings(windowSettings);

		Button ok = new Button(dialog, SWT.PUSH);
		ok.setText("OK");
		ok.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));
		ok.addListener(SWT.Selection, event -> {
			ApplyContext context = new ApplyContext();
			// Every page applies into one context, so a change on any single page saves all pages.
			pages.forEach(page -> page.applySettings(context));
			// When nothing changed, nothing is written and the file keeps its contents.
			if (context.isChanged()) {
				commandsPage.saveSettings(gitSettings);
				logAndWorkingTreePage.saveSettings(gitSettings);
				standardWindowPage.saveSettings(windowSettings);
				try {
					// Creates the settings folder on the first save. A failure is shown on the
					// dialog, which still closes afterwards.
					Files.createDirectories(file.toAbsolutePath().getParent());
					try (Writer writer = Files.newBufferedWriter(file)) {
						properties.store(writer, Product.getName() + " settings");
					}
				} catch (IOException e) {
					Dialogs.showError("sgSettings", "Preferences", "Failed to store the settings.", e.getMessage(), false, new UiContext(dialog));
				}
			}
			dialog.close();
		});
		Button cancel = new Button(dialog, SWT.PUSH);
		cancel.setText("Cancel");
		cancel.addListener(SWT.Selection, event -> dialog.close());
		// pack sizes the dialog to the pages' preferred sizes before it is shown.
		dialog.pack();
		// open does not block; the event loop in main serves the modal dialog.
		dialog.open();
		return dialog;
	}

	private static ActionContext actionContext(ClientTarget target) {
		try {
			// A GitException while reading the repository or session gives a context without a
			// session.
			return new ActionContext(RebaseSession.read(new Repository(target)));
		} catch (GitException e) {
			return new ActionContext(null);
		}
	}

	private static MenuItem menuItem(Menu menu, String text, int style) {
		MenuItem item = new MenuItem(menu, style);
		item.setText(text);
		return item;
	}
}
