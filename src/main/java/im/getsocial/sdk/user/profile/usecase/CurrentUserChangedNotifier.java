/*
 * Delivers the session's current user to every registered current-user-changed listener on the
 * main thread, and does nothing when none are registered.
 */
package im.getsocial.sdk.user.profile.usecase;

import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.OnCurrentUserChangedListener;
import im.getsocial.sdk.internal.threading.executor.MainThread;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.core.user.usecases.UserListenerRegistry;
import im.getsocial.sdk.internal.base.SyncAction;
import im.getsocial.sdk.profile.session.UserSessionStore;

import java.util.Collection;

/**
 * Notifies all registered {@link OnCurrentUserChangedListener} listeners with the current user.
 */
public final class CurrentUserChangedNotifier implements SyncAction {

    @Inject
    UserSessionStore userSessionStore;
    @Inject
    MainThread dispatcher;
    @Inject
    UserListenerRegistry listenerRegistry;

    /**
     * Fields are injected in the constructor, so run works right after new.
     */
    public CurrentUserChangedNotifier() {
        Injector.inject(this);
    }

    public final void run() {
        final Collection<OnCurrentUserChangedListener> callbacks = listenerRegistry.getCurrentUserChangedListeners();
        // With no listeners, neither the user is read nor a task posted to the main thread.
        if (callbacks.isEmpty()) {
            return;
        }

        // The user is read on the calling thread before posting, so every listener gets the same
        // object even if the session changes before the task runs.
        final CurrentUser currentUser = userSessionStore.getCurrentUser();
        dispatcher.runOnMainThread(() -> {
            for (final OnCurrentUserChangedListener callback : callbacks) {
                callback.onUserChanged(currentUser);
            }
        });
    }

}
