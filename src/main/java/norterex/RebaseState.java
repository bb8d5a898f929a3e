package norterex;

/**
 * State of an interactive rebase in progress.
 */
public enum RebaseState {
	/**
	 * read tells these apart by unmerged paths first, then by stopped-sha.
	 */
	STOPPED, CONFLICTED, ERROR
}
