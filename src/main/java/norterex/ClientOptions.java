package norterex;

/**
 * Options that the program hands to every client action.
 */
public final class ClientOptions {
}
