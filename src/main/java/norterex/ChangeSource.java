package norterex;

/**
 * Where a change comes from.
 */
public enum ChangeSource {
	/**
	 * Every change uses this single source value.
	 */
	DEFAULT
}
