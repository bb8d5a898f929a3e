package norterex;

/**
 * State of a repository as far as committing is concerned.
 */
public enum RepoState {
	/**
	 * CHERRY_PICKING_COMMITTED is reported while rebase-merge/amend exists.
	 */
	NORMAL, CHERRY_PICKING_COMMITTED
}
