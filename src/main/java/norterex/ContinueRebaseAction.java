/*
 * Continues a stopped rebase session, either through the action's isEnabled and execute or through
 * the static runContinue. runContinue checks the session. For a STOPPED session it dispatches a
 * runner that commits the current step, runs "rebase --continue" and reads the session again; for
 * any other state it dispatches a StateChangedAction instead. The runner's result reports success,
 * the next step or failure to the RebaseHandler, but only while that handler says it is active.
 */
package norterex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ContinueRebaseAction extends RebaseAction {

	private final static Logger LOG = LoggerFactory.getLogger("norterex.rebase.continue");

	/**
	 * A null session is never continuable. With editAllCommand the session must be STOPPED and its
	 * progress must hold an edit-all command; otherwise STOPPED, CONFLICTED or ERROR all qualify.
	 * For example, a CONFLICTED session returns true for a plain continue but false when
	 * editAllCommand is set.
	 */
	public static boolean canContinue(@Nullable RebaseSession session, boolean editAllCommand) {
		if (session == null) {
			return false;
		}
		RebaseState state = session.getState();
		if (editAllCommand) {
			RebaseProgress progress = session.getProgress();
			return state == RebaseState.STOPPED
					&& progress != null && progress.hasEditAllCommand();
		}
		return state == RebaseState.STOPPED
				|| state == RebaseState.CONFLICTED
				|| state == RebaseState.ERROR;
	}

	public static void runContinue(RebaseSession session, boolean editAllCommand, @Nullable StopCondition stopCondition, ActionRunContext runContext, RebaseHandler callback) {
		UiContext uiContext = runContext.getUiContext();
		// If either check returns false, the method stops here and dispatches nothing.
		if (!checkSession(session, "Continue", uiContext)) {
			return;
		}
		if (!checkAllowed(session, "Continue", uiContext)) {
			return;
		}

		RebaseState state = session.getState();
		// The progress checks repeat those of canContinue at run time. On a mismatch the method
		// shows the "state has changed" error, logs a warning and returns without continuing.
		if (state == RebaseState.STOPPED) {
			RebaseProgress progress = session.getProgress();
			if (progress == null) {
				Dialogs.showError(
						"sgRebaseContinue", "Continue", "The rebasing state has changed unexpectedly.",
						"Please refresh.", false,
						uiContext);
				LOG.warn("No rebase state");
				return;
			}
			if (editAllCommand && !progress.hasEditAllCommand()) {
				Dialogs.showError(
						"sgRebaseContinue", "Continue", "The rebasing state has changed unexpectedly.",
						"Please refresh.", false,
						uiContext);
				LOG.warn("Step, but no edit all command.");
				return;
			}
			new ContinueRebaseRunner(session, editAllCommand, runContext, callback, stopCondition).run();
		} else {
			// Any state other than STOPPED, such as CONFLICTED or ERROR, goes to
			// StateChangedAction with that state rather than to the committing runner.
			runContext.getDispatcher().dispatch(new StateChangedAction(session, state), new ActionLabel("Continue"));
		}
	}

	/**
	 * Both settings are passed unchanged to canContinue and runContinue.
	 */
	private final boolean editAllCommand;

	@Nullable
	private final StopCondition stopCondition;

	public ContinueRebaseAction(boolean editAllCommand, @Nullable StopCondition stopCondition, ActionParams params, RebaseHandler callback) {
		super(params, callback);
		this.editAllCommand = editAllCommand;
		this.stopCondition = stopCondition;
	}

	@Override
	public boolean isEnabled(@NotNull ActionContext context) {
		return canContinue(context.getSession(), editAllCommand);
	}

	@Override
	public void execute(@NotNull ActionContext actionContext) {
		runContinue(actionContext.getSession(), editAllCommand, stopCondition, params, callback);
	}

	/**
	 * Amends the target commit when the staging state is clean or the repository is in
	 * CHERRY_PICKING_COMMITTED. Otherwise it creates a new commit for the target, but only if the
	 * status query returns no entries; any remaining entries abort with a GitException that asks
	 * the user to stage everything.
	 */
	private static void stageAndCommit(@NotNull ClientEnvironment env, @NotNull RebaseTarget target, @NotNull ClientOptions options) throws GitException {
		Repository repo = env.getRepository();
		RepoState repoState = repo.getState();
		if (StagingState.of(repo).isClean() || repoState == RepoState.CHERRY_PICKING_COMMITTED) {
			env.getCommitOperations().amendCommit(target.getId());
		} else {
			if (env.getStatus().query(false, false, options).size() > 0) {
				throw new GitException("You need to stage all local changes that should be part of the commit.");
			}
			env.getCommitOperations().createCommit(target.getId());
		}
	}

	/**
	 * Commits the stopped step and continues the rebase off the UI thread, then tells the handler.
	 */
	private static final class ContinueRebaseRunner implements ClientAction {

		private final RebaseSession session;
		private final ActionRunContext runContext;
		private final RebaseHandler callback;

		ContinueRebaseRunner(RebaseSession session, boolean editAllCommand, ActionRunContext runContext, RebaseHandler callback, StopCondition stopCondition) {
			this.session = session;
			this.runContext = runContext;
			this.callback = callback;
		}

		void run() {
			runContext.getDispatcher().dispatch(this, new ActionLabel("Continue"));
		}

		@Override
		@NotNull
		public ClientResult run(@NotNull ClientFactory clientFactory, @NotNull ClientArgs clientArgs, @NotNull ClientOptions clientOptions, @NotNull UiContext uiContext) {
			// The environment is opened on the session's repository target and closed when this
			// block ends, before the returned result is applied on the UI side.
			try (ClientEnvironment env = clientFactory.createClientEnvironment(session.getRepository().getTarget())) {
				stageAndCommit(env, session.getProgress().getTarget(), clientOptions);
				Repository repository = env.getRepository();
				repository.run("rebase", "--continue");
				// After the continue, the session is read again. A null session means the rebase
				// has finished, so the trimmed output of rev-parse HEAD becomes the success
				// result.
				RebaseSession next = RebaseSession.read(repository);
				if (next == null) {
					SuccessResult result = new SuccessResult(repository.run("rev-parse", "HEAD").trim());
					return ui -> tell(() -> callback.handleSuccess(result));
				}
				// Otherwise the rebase has stopped again, and the handler gets the new current
				// command together with the new session state.
				RebaseStep step = new RebaseStep(next.getProgress().getCurrentCommand());
				return ui -> tell(() -> callback.handleStep(step, new StepContext(next.getState())));
			} catch (GitException e) {
				return ui -> {
					Dialogs.showError("sgRebaseContinue", "Continue", e.getMessage(), null, false, ui);
					tell(() -> callback.handleFailure(this));
				};
			}
		}

		/**
		 * Every outcome passes through here, so a handler that reports itself inactive receives no
		 * success, step or failure call.
		 */
		private void tell(Runnable outcome) {
			if (callback.isActive()) {
				outcome.run();
			}
		}
	}
}
