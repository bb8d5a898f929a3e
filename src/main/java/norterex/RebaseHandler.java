/*
 * Callback for rebase outcomes: success with a result, failure with the action that failed, or a
 * further step with its context. isActive tells callers whether outcomes should still be
 * delivered.
 */
package norterex;

import org.jetbrains.annotations.NotNull;

public interface RebaseHandler extends ActionHandler {

	void handleSuccess(@NotNull SuccessResult result);

	void handleFailure(@NotNull ClientAction result);

	void handleStep(@NotNull RebaseStep result, @NotNull StepContext context);

	boolean isActive();
}
