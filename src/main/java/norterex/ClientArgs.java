package norterex;

/**
 * Arguments that the program hands to every client action.
 */
public final class ClientArgs {
}
