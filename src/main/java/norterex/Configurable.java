package norterex;

/**
 * An object that has settings.
 */
public interface Configurable {
}
