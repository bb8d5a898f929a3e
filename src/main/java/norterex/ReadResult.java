package norterex;

import java.util.List;

/**
 * Two values read together: first the reader, second its lines.
 */
public final class ReadResult {

	public final FileReader first;
	public final List<String> second;

	/**
	 * FileReader.read pairs the reader of a path with that path's lines.
	 */
	public ReadResult(FileReader first, List<String> second) {
		this.first = first;
		this.second = second;
	}
}
