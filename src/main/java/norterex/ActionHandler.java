package norterex;

/**
 * Receives the outcome of an action.
 */
public interface ActionHandler {
}
