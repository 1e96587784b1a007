package im.getsocial.sdk.internal.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background scheduler on a growing pool of daemon threads, so a task may wait for other tasks
 * it has scheduled.
 */
public class SchedulerImpl implements Scheduler {

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        final Thread thread = new Thread(runnable, "GetSocial-worker");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(final Runnable task) {
        executor.execute(task);
    }
}
