/*
 * Collects path changes in a static queue. A later update of the same path replaces its
 * destination but keeps the path's first position, and flush moves every queued path into the
 * changed-path set of its destination. Both methods lock on the class.
 */
package norterex;

import java.nio.file.Path;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Queues changed paths and moves them into the set of changed paths of their destination.
 */
public final class FileOps {

	private static final Map<Path, ChangeDestination> QUEUE = new LinkedHashMap<>();
	private static final Map<ChangeDestination, Set<Path>> CHANGED = new EnumMap<>(ChangeDestination.class);

	public static synchronized void update(@NotNull Path path, @NotNull ChangeDestination destination) {
		QUEUE.put(path, destination);
	}

	public static synchronized void flush() {
		QUEUE.forEach((path, destination) -> CHANGED.computeIfAbsent(destination, key -> new HashSet<>()).add(path));
		QUEUE.clear();
	}
}
