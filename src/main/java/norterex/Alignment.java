package norterex;

/**
 * How an item sits in its layout cell.
 */
public enum Alignment {
	/**
	 * A null alignment keeps the preferred size at the cell's start.
	 */
	CENTER, FILL
}
