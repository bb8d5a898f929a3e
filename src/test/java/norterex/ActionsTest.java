/*
 * Drives the main window and two client actions against a fresh git repository in a temporary
 * folder for each test. setUp makes a repository on branch main with a committer and one base
 * commit, then opens the main window; tearDown disposes it. Rebase tests build each situation with
 * the git command line and check whether ContinueRebaseAction offers to continue. They then press
 * the menu item and read the outcome from the window's status label, pumping SWT events until it
 * changes. The received list collects what the query and file-load actions deliver.
 */
package norterex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Continue Rebase in the main window and the two client actions, on real repositories.
 */
class ActionsTest {

	@TempDir
	Path directory;

	private final Display display = Display.getDefault();
	/**
	 * A Vector is synchronized, so callbacks adding to it and waitFor reading its size need no
	 * further locking.
	 */
	private final List<Object> received = new Vector<>();
	private Repository repository;
	private Shell window;

	@BeforeEach
	void setUp() throws Exception {
		// git init runs through ProcessBuilder directly because Repository's constructor needs an
		// existing repository to resolve its git directory; -b main fixes the branch name the
		// conflict test checks out.
		new ProcessBuilder("git", "init", "-q", "-b", "main", directory.toString()).start().waitFor();
		repository = new Repository(new ClientTarget(directory));
		repository.run("config", "user.name", "Tester");
		repository.run("config", "user.email", "tester@localhost");
		// The base commit gives the later rebases a parent commit to work from.
		commit("f", "base");
		window = Main.createWindow(display, new ClientTarget(directory), new Properties(), directory.resolve("settings"));
	}

	@AfterEach
	void tearDown() {
		window.dispose();
	}

	private void commit(String file, String message) throws Exception {
		Files.writeString(directory.resolve(file), message);
		repository.run("add", file);
		repository.run("commit", "-q", "-m", message);
	}

	private void waitFor(BooleanSupplier done) throws InterruptedException {
		// Events are pumped until the condition holds, sleeping 10 ms whenever the queue is empty;
		// the assertion in the loop's update step fails the test once 30 seconds have passed.
		for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); assertTrue(System.currentTimeMillis() < end)) {
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
	}

	private boolean canContinue(boolean editAllCommand) throws GitException {
		return ContinueRebaseAction.canContinue(RebaseSession.read(repository), editAllCommand);
	}

	private String continueRebase() throws Exception {
		// The status label is the window's first child; clearing it lets waitFor notice the next
		// message.
		Label status = (Label) window.getChildren()[0];
		status.setText("");
		// Sending Show lets the menu's listeners run as when a user opens it, before the first
		// item's enabled state is asserted and the item is selected.
		Menu menu = window.getMenuBar().getItem(1).getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		assertTrue(menu.getItem(0).getEnabled());
		menu.getItem(0).notifyListeners(SWT.Selection, new Event());
		waitFor(() -> !status.getText().isEmpty());
		return status.getText();
	}

	// No window manager focuses the native dialog at the top left: clicks down its left edge press
	// OK, again each second until the status line tells the outcome.
	private void closeNextDialog() {
		display.timerExec(1000, () -> {
			for (int i = 0; i < 150; i++) {
				Event event = new Event();
				// Each group of three events moves to x 30, then presses and releases button 1
				// there, stepping 8 pixels down per group, so the 150 events cover y from 0 to
				// 392.
				event.type = new int[] {SWT.MouseMove, SWT.MouseDown, SWT.MouseUp}[i % 3];
				event.x = 30;
				event.y = i / 3 * 8;
				event.button = 1;
				display.post(event);
			}
			// Clicking is rescheduled only while the status label is still empty, so it stops once
			// the continue attempt has reported.
			if (((Label) window.getChildren()[0]).getText().isEmpty()) {
				closeNextDialog();
			}
		});
	}

	@Test
	void continueRebaseGoesFromOneEditStopToTheNextAndToTheEndAndAFailedStepCanContinue() throws Exception {
		assertFalse(canContinue(false));
		commit("f", "second");
		commit("g", "third");
		// sed turns the pick of each of the two newest commits into edit, so the rebase stops
		// after the first and continuing is offered even with editAllCommand.
		repository.run("-c", "sequence.editor=sed -i s/^pick/edit/", "rebase", "-i", "HEAD~2");
		assertTrue(canContinue(true));
		Files.writeString(directory.resolve("f"), "changed");
		repository.run("add", "f");

		// The first continue commits the staged change of f into the stopped commit and stops at
		// the next edit; the second finishes, after which HEAD~1 holds the changed f under the
		// subject second.
		assertTrue(continueRebase().startsWith("Rebase stopped at 'edit "));
		assertTrue(continueRebase().startsWith("Rebase finished"));
		assertEquals("changed", repository.run("show", "HEAD~1:f"));
		assertEquals("second\n", repository.run("log", "-1", "--format=%s", "HEAD~1"));

		// An exec step running false fails; continuing is then offered, but not with
		// editAllCommand.
		assertThrows(GitException.class, () -> repository.run("rebase", "--exec", "false", "HEAD~1"));
		assertTrue(canContinue(false));
		assertFalse(canContinue(true));
	}

	@Test
	void resolvedConflictContinuesWithANewCommitOnceNoChangeIsUnstaged() throws Exception {
		commit("h", "other");
		repository.run("checkout", "-q", "-b", "topic");
		commit("f", "topic change");
		repository.run("checkout", "-q", "main");
		commit("f", "main change");
		assertThrows(GitException.class, () -> repository.run("-c", "sequence.editor=true", "rebase", "-i", "main", "topic"));
		assertTrue(canContinue(false));
		assertFalse(canContinue(true));
		Files.writeString(directory.resolve("f"), "resolved");
		repository.run("add", "f");
		// Staging the resolution still does not make the editAllCommand case continuable.
		assertFalse(canContinue(true));
		// An unstaged edit to h blocks the continue: an error dialog opens, closeNextDialog
		// dismisses it, and HEAD must stay where it was.
		Files.writeString(directory.resolve("h"), "unstaged");
		String head = repository.run("rev-parse", "HEAD");

		closeNextDialog();
		assertEquals("Rebase could not continue.", continueRebase());
		assertEquals(head, repository.run("rev-parse", "HEAD"));
		assertTrue(canContinue(false));

		// Restoring h from the index removes the unstaged change, after which continuing creates
		// the rebased commit on top of main change.
		repository.run("checkout", "h");
		assertTrue(continueRebase().startsWith("Rebase finished"));
		assertEquals("topic change\nmain change\n", repository.run("log", "-2", "--format=%s"));
		assertEquals("resolved", repository.run("show", "HEAD:f"));
	}

	/**
	 * The anonymous subclass records the result set instead of showing it; the pathspec *.txt
	 * matches the tracked a.txt and b.txt, while untracked.txt and c.md are left out.
	 */
	private ClientQueryAction query(Path target) {
		return new ClientQueryAction(new ClientTarget(target), new QueryOptions("*.txt")) {
			@Override
			protected void applyResults(Set results, UiContext uiContext) {
				received.add(results);
			}
		};
	}

	@Test
	void queryGetsTheTrackedPathsThatMatchThePathspecAndFailsOutsideAWorkTree() throws Exception {
		for (String name : List.of("a.txt", "b.txt", "c.md", "untracked.txt")) {
			Files.writeString(directory.resolve(name), name);
		}
		repository.run("add", "a.txt", "b.txt", "c.md");
		new Dispatcher(new UiContext(window)).dispatch(query(directory), new ActionLabel("Query"));
		waitFor(() -> !received.isEmpty());
		assertEquals(List.of(Set.of("a.txt", "b.txt")), received);
		// The temporary folder's parent is not a work tree, so the query's git call fails and run
		// throws.
		assertThrows(GitException.class, () -> query(directory.getParent()).run(new ClientFactory(), new ClientArgs(), new ClientOptions(), new UiContext(window)));
	}

	@Test
	void fileLoadHandsTheLinesToTheConsumerAfterOnLoadedAndFailsOnAMissingFile() throws Exception {
		Path file = Files.write(directory.resolve("notes.txt"), List.of("one", "two", "three"));
		// The consumer and the loaded callback both append to received, and the expected list puts
		// loaded first.
		new Dispatcher(new UiContext(window)).dispatch(new FileLoadAction(file, (path, lines) -> received.add(path + " " + lines), () -> received.add("loaded")), new ActionLabel("Load"));
		waitFor(() -> received.size() == 2);
		assertEquals(List.of("loaded", file + " [one, two, three]"), received);

		Path missing = directory.resolve("missing.txt");
		// Both callbacks are null because run is expected to throw on the missing file before
		// using either.
		GitException error = assertThrows(GitException.class, () -> new FileLoadAction(missing, null, null).run(new ClientFactory(), new ClientArgs(), new ClientOptions(), new UiContext(window)));
		assertEquals("Failed to read file " + missing + ".", error.getMessage());
	}
}
