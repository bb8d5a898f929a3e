package norterex;

/**
 * What happens to comment lines in a commit message.
 */
public enum CommentHandling {
	/**
	 * Stored by name; renaming a constant makes stored values fail to parse.
	 */
	LITERAL, ASK, DISCARD
}
