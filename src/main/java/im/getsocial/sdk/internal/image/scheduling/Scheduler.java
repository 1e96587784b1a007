package im.getsocial.sdk.internal.image.scheduling;

/**
 * Runs work later, at once or after a delay in milliseconds.
 */
public interface Scheduler {
    void schedule(Runnable runnable);

    void schedule(Runnable runnable, long delayMs);
}
