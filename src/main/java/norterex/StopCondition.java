package norterex;

/**
 * When a running rebase should stop.
 */
public interface StopCondition {
}
