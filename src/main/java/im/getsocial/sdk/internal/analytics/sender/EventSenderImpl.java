/*
 * Runs every analytics task on one dedicated thread in the order it was handed in. Sends wait in
 * AfterInitQueue until init is done, then queue a flush on that same thread, so storing and
 * flushing never overlap.
 */
package im.getsocial.sdk.internal.analytics.sender;

import im.getsocial.sdk.internal.analytics.flush.AnalyticsFlusher;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.thread.AfterInitQueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventSenderImpl implements EventSender {

    private static final Logger logger = LoggerFactory.getLogger(EventSenderImpl.class);

    /**
     * One worker means tasks run strictly one after another in submission order; as a daemon
     * thread it does not keep the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "getsocial-analytics");
        thread.setDaemon(true);
        return thread;
    });
    private final AfterInitQueue afterInitQueue;

    @Inject
    EventSenderImpl(final AfterInitQueue afterInitQueue) {
        this.afterInitQueue = afterInitQueue;
    }

    @Override
    public void execute(final Runnable task) {
        // A RuntimeException from the task is logged here instead of reaching the executor; Errors
        // are not caught.
        executor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                logger.error(e);
            }
        });
    }

    @Override
    public void send() {
        // Before initialization there is no session to send with: the send waits for it.
        afterInitQueue.post(() -> execute(() -> new AnalyticsFlusher().execute(true)));
    }
}
