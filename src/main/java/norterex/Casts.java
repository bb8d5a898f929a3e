package norterex;

/**
 * Unchecked generic casts in one place.
 */
public final class Casts {

	@SuppressWarnings("unchecked")
	public static <T> T cast(Object value) {
		return (T) value;
	}
}
