package norterex;

import org.jetbrains.annotations.NotNull;

/**
 * What an action needs to run: the window and the dispatcher.
 */
public interface ActionRunContext {

	/**
	 * ActionParams implements this by returning its record components unchanged.
	 */
	@NotNull
	UiContext getUiContext();

	@NotNull
	Dispatcher getDispatcher();
}
