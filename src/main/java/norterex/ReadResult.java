package norterex;

/**
 * Two values read together: first the reader, second its lines.
 */
public final class ReadResult {

	public final Object first;
	public final Object second;

	public ReadResult(Object first, Object second) {
		this.first = first;
		this.second = second;
	}
}
