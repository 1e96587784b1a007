package im.getsocial.sdk.internal.config;

/**
 * Runs developer callbacks on the main thread; bound to MainThread.
 */
public interface CallbackExecutor {
    void execute(Runnable callback);
}
