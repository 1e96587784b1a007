package im.getsocial.sdk.internal.lifecycle;

import im.getsocial.sdk.internal.core.inject.Singleton;

/**
 * The app's current foreground state, one per process; NOT_STARTED until the first activity
 * resumes.
 */
public class LifecycleState implements Singleton {

    private volatile AppState state = AppState.NOT_STARTED;

    public AppState getState() {
        return state;
    }

    public void setState(final AppState state) {
        this.state = state;
    }
}
