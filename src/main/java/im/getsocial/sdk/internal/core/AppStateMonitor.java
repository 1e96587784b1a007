package im.getsocial.sdk.internal.core;

/**
 * Tells whether the app is in the foreground.
 */
public interface AppStateMonitor {

    boolean isInForeground();
}
