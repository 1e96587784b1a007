package im.getsocial.sdk.internal.lifecycle;

/**
 * Foreground state of the app as the activity lifecycle reports it.
 */
public enum AppState {
    NOT_STARTED,
    RESUMED,
    PAUSING,
    PAUSED
}
