/*
 * Runs each client action on its own new thread with one shared factory, args and options. Results
 * and GitException failures are handed back to the SWT UI thread through asyncExec, because
 * widgets may only be touched on that thread.
 */
package norterex;

import org.eclipse.swt.widgets.Display;
import org.jetbrains.annotations.NotNull;

/**
 * Runs client actions off the UI thread and applies their results on it.
 */
public final class Dispatcher {

	private final UiContext uiContext;
	private final ClientFactory clientFactory = new ClientFactory();
	private final ClientArgs clientArgs = new ClientArgs();
	private final ClientOptions clientOptions = new ClientOptions();

	public Dispatcher(@NotNull UiContext uiContext) {
		this.uiContext = uiContext;
	}

	public void dispatch(@NotNull ClientAction action, @NotNull ActionLabel label) {
		Display display = uiContext.shell().getDisplay();
		new Thread(() -> {
			try {
				ClientResult result = action.run(clientFactory, clientArgs, clientOptions, uiContext);
				// A null result means nothing is applied on the UI thread.
				if (result != null) {
					display.asyncExec(() -> result.apply(uiContext));
				}
			} catch (GitException e) {
				// The action's label becomes the title of the error box.
				display.asyncExec(() -> Dialogs.showError("sgDispatch", label.text(), e.getMessage(), null, false, uiContext));
			}
		}).start();
	}
}
