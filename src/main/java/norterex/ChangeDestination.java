package norterex;

/**
 * Where a changed path is reported.
 */
public enum ChangeDestination {
	/**
	 * FileOps keeps one set of changed paths per value.
	 */
	DEFAULT
}
