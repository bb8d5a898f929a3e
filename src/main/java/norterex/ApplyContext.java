package norterex;

/**
 * Collects whether applying the pages changed any field.
 */
public final class ApplyContext {

	private boolean changed;

	/**
	 * Once marked, it stays changed; one instance collects every page of an OK press.
	 */
	public void markChanged() {
		changed = true;
	}

	public boolean isChanged() {
		return changed;
	}
}
