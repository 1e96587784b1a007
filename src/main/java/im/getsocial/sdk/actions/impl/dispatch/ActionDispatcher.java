/*
 * Routes each action to listeners asynchronously. dispatch hands a task to the injected
 * TaskExecutor, which offers the action first to the optional UI listener and then to the core
 * listener. Injector.inject fills the listeners in the constructor, under the names
 * ui_action_listener and core_action_listener.
 */
package im.getsocial.sdk.actions.impl.dispatch;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionListener;
import im.getsocial.sdk.internal.core.TaskExecutor;
import im.getsocial.sdk.internal.core.actions.ActionProcessor;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.inject.Named;
import im.getsocial.sdk.internal.core.inject.Optional;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

public final class ActionDispatcher implements ActionProcessor {
    private static final Logger logger = LoggerFactory.getLogger(ActionDispatcher.class);

    @Inject
    TaskExecutor executor;

    @Inject
    @Named("core_action_listener")
    ActionListener coreActionListener;

    /**
     * Marked optional, so this may stay null when no UI listener is bound; dispatch checks it each
     * time.
     */
    @Inject
    @Optional
    @Named("ui_action_listener")
    ActionListener uiActionListener;

    public ActionDispatcher() {
        Injector.inject(this);
    }

    public final void dispatch(Action action) {
        executor.execute(() -> {
            logger.debug("Processing action: [%s]", action);
            logger.debug("Has UI action listener set: %b", (uiActionListener != null));
            // Both calls share one try, so an exception from the UI listener is logged and the
            // core listener is not called for that action.
            try {
                if (uiActionListener != null) {
                    uiActionListener.handleAction(action);
                }
                coreActionListener.handleAction(action);
            } catch (Exception e) {
                logger.error(e);
            }
            logger.debug("Action %s was handled ", action);
        });
    }
}
