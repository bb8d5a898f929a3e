/*
 * Base for client actions that run one repository query and hand the result set to a subclass. run
 * opens an environment for the stored target, executes the query with the stored options, and
 * closes the environment. It then returns a result that calls applyResults with that set and the
 * UI context the result receives.
 */
package norterex;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ClientQueryAction implements ClientAction {

	private final ClientTarget clientTarget;
	private final QueryOptions queryOptions;

	protected ClientQueryAction(@NotNull ClientTarget clientTarget, @NotNull QueryOptions queryOptions) {
		this.clientTarget = clientTarget;
		this.queryOptions = queryOptions;
	}

	@Nullable
	@Override
	public ClientResult run(@NotNull ClientFactory clientFactory, @NotNull ClientArgs clientArgs, @NotNull ClientOptions clientOptions, @NotNull UiContext uiContext) throws GitException {
		Set results;
		// Try-with-resources closes the environment before the returned result is applied, so
		// applyResults sees only the collected set and never the open repository.
		try (ClientEnvironment environment = clientFactory.createClientEnvironment(clientTarget)) {
			Repository repository = environment.getRepository();
			results = RepoQuery.execute(repository.query(queryOptions), false, repository);
		}
		return ui -> applyResults(results, ui);
	}

	protected abstract void applyResults(Set results, UiContext uiContext);
}
