package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * The window and dispatcher that the program gives its actions.
 */
public record ActionParams(@NotNull UiContext uiContext, @NotNull Dispatcher dispatcher) implements ActionRunContext {

	/**
	 * Both getters hand out the record's own components, so they equal uiContext() and
	 * dispatcher().
	 */
	@Override
	@NotNull
	public UiContext getUiContext() {
		return uiContext;
	}

	@Override
	@NotNull
	public Dispatcher getDispatcher() {
		return dispatcher;
	}
}
