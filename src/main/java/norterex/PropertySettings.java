/*
 * Base for option views on one shared Properties object; every value is stored as its string form.
 */
package norterex;

import java.util.Properties;

import org.jetbrains.annotations.NotNull;

/**
 * Options kept in the program's settings properties.
 */
abstract class PropertySettings {

	protected final Properties properties;

	PropertySettings(@NotNull Properties properties) {
		this.properties = properties;
	}

	protected boolean get(String key) {
		// A missing key reads false, and so does any text other than true in any case.
		return Boolean.parseBoolean(properties.getProperty(key));
	}

	protected void set(String key, Object value) {
		properties.setProperty(key, String.valueOf(value));
	}
}
