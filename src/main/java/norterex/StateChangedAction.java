/*
 * Rereads the rebase when run and picks the text for an error dialog. It asks for a refresh if the
 * rebase is gone or its state no longer matches the one the action was built with. Otherwise it
 * gives conflict instructions or names the current command of the failed step. The returned result
 * shows the dialog later on the UI it is given.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Tells the user what a conflicted or failed rebase asks for before it can continue.
 */
public final class StateChangedAction implements ClientAction {

	private final RebaseSession session;
	private final RebaseState state;

	public StateChangedAction(@NotNull RebaseSession session, @NotNull RebaseState state) {
		this.session = session;
		this.state = state;
	}

	@Override
	@NotNull
	public ClientResult run(@NotNull ClientFactory clientFactory, @NotNull ClientArgs clientArgs, @NotNull ClientOptions clientOptions, @NotNull UiContext uiContext) throws GitException {
		RebaseSession current = RebaseSession.read(session.getRepository());
		// The state is compared against a fresh read because the repository can change between
		// building the action and running it; a matching state other than CONFLICTED falls to the
		// last branch, which uses the current progress.
		String message = current == null || current.getState() != state ? "The rebasing state has changed unexpectedly. Please refresh."
				: state == RebaseState.CONFLICTED ? "Resolve the conflicts and stage them, then continue."
				: "The rebase step '" + current.getProgress().getCurrentCommand() + "' failed. Fix it, then continue.";
		return ui -> Dialogs.showError("sgRebaseContinue", "Continue", message, null, false, ui);
	}
}
