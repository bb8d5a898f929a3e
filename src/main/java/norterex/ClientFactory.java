package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * Opens the git environment of a work tree.
 */
public final class ClientFactory {

	@NotNull
	public ClientEnvironment createClientEnvironment(@NotNull ClientTarget target) throws GitException {
		// A new Repository on every call; environments share no state.
		return new ClientEnvironment(new Repository(target));
	}
}
