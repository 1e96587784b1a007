/*
 * Answers from the LifecycleState injected at construction and keeps no state of its own, so each
 * call reads the current lifecycle state afresh.
 */
package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.lifecycle.AppState;
import im.getsocial.sdk.internal.lifecycle.LifecycleState;

/**
 * Reads the state that the lifecycle callbacks keep in {@link LifecycleState}.
 */
public class AppStateMonitorImpl implements AppStateMonitor {

    @Inject
    LifecycleState lifecycleState;

    public AppStateMonitorImpl() {
        // The container must already be installed; Injector.inject throws IllegalStateException
        // otherwise.
        Injector.inject(this);
    }

    @Override
    public boolean isInForeground() {
        final AppState state = lifecycleState.getState();
        return state == AppState.RESUMED || state == AppState.PAUSING;
    }
}
