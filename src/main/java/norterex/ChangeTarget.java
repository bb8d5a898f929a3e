/*
 * Immutable value pairing a change source with a change destination and a forced flag. All three
 * are fixed at construction and only read through getters, and both objects are annotated
 * non-null.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public final class ChangeTarget {

	private final ChangeSource source;
	private final ChangeDestination destination;
	private final boolean forced;

	public ChangeTarget(@NotNull ChangeSource source, @NotNull ChangeDestination destination, boolean forced) {
		this.source = source;
		this.destination = destination;
		this.forced = forced;
	}

	@NotNull
	public ChangeSource getSource() {
		return source;
	}

	@NotNull
	public ChangeDestination getDestination() {
		return destination;
	}

	public boolean isForced() {
		return forced;
	}
}
