package norterex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Continues a stopped, conflicted or failed rebase.
 */
public final class ContinueRebaseAction extends RebaseAction {

	private final static Logger LOG = LoggerFactory.getLogger("norterex.rebase.continue");

	/**
	 * With editAllCommand, only a STOPPED rebase whose progress has an edit-all command qualifies;
	 * without it, STOPPED, CONFLICTED or ERROR qualify. A null session always returns false.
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

	public static void runContinue(RebaseSession session, boolean editAllCommand, @Nullable StopCondition stopCondition, ActionRunContext runContext, Callback callback) {
		UiContext uiContext = runContext.getUiContext();
		if (!checkSession(session, "Continue", uiContext)) {
			return;
		}
		if (!checkAllowed(session, "Continue", uiContext)) {
			return;
		}

		// Only STOPPED continues in place; other states are dispatched as a state change.
		RebaseState state = session.getState();
		if (state == RebaseState.STOPPED) {
			RebaseProgress progress = session.getProgress();
			// Progress can be null even when STOPPED, if the state changed after isEnabled ran;
			// the user is asked to refresh.
			if (progress == null) {
				Dialogs.showError(
						"sgRebaseContinue", "Continue", "The rebasing state has changed unexpectedly.",
						"Please refresh.", false,
						uiContext);
				LOG.warn("No rebase state");
				return;
			}
			// The same check as canContinue, done again because the state may have changed since.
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
			runContext.getDispatcher().dispatch(new StateChangedAction(session, state), new ActionLabel("Continue"));
		}
	}

	private final boolean editAllCommand;

	@Nullable
	private final StopCondition stopCondition;

	/**
	 * The flag is taken as editAllAnnotation and stored as editAllCommand.
	 */
	public ContinueRebaseAction(boolean editAllAnnotation, @Nullable StopCondition stopCondition, ActionParams params, Callback callback) {
		super(params, callback);
		this.editAllCommand = editAllAnnotation;
		this.stopCondition = stopCondition;
	}

	@Override
	public boolean isEnabled(@NotNull ActionContext context) {
		return canContinue(context.getSession(), editAllCommand);
	}

	@Override
	public void execute(@NotNull ActionContext actionContext) {
		runContinue(Casts.cast(actionContext.getSession()), editAllCommand, stopCondition, params, callback);
	}

	private static void stageAndCommit(@NotNull ClientEnvironment env, @NotNull RebaseTarget target, @NotNull ClientOptions options) throws GitException {
		Repository repo = env.getRepository();
		RepoState repoState = repo.getState();
		// A clean stage, or a cherry-pick already committed, amends the target commit; otherwise a
		// new commit is made, and any local changes still reported by the status query block it.
		if (StagingState.of(repo).isClean() || repoState == RepoState.CHERRY_PICKING_COMMITTED) {
			env.getCommitOperations().amendCommit(target.getId());
		} else {
			if (env.getStatus().query(false, false, options).size() > 0) {
				throw new GitException("You need to stage all local changes that should be part of the commit.");
			}
			env.getCommitOperations().createCommit(target.getId());
		}
	}
}
