package im.getsocial.sdk.internal.core;

/**
 * Background execution as ActionDispatcher asks for it; bound to the container's Scheduler.
 */
public interface TaskExecutor {
    void execute(Runnable task);
}
