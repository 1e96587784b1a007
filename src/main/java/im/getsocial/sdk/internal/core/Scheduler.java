package im.getsocial.sdk.internal.core;

/**
 * Runs work off the caller's thread.
 */
public interface Scheduler {
    void execute(Runnable task);
}
