package im.getsocial.sdk.internal.core;

/**
 * Destination of the SDK's log lines; the level is one of android.util.Log's priorities.
 */
public interface LogWriter {
    void write(int level, String tag, String message);
}
