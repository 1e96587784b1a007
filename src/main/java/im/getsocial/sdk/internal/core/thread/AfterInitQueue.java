package im.getsocial.sdk.internal.core.thread;

import im.getsocial.sdk.internal.config.InitState;
import im.getsocial.sdk.internal.core.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * Work that must wait for init: it runs at once when the SDK is initialized, otherwise it is held
 * until drain, which init calls when it completes.
 */
public class AfterInitQueue {

    private final InitState initState;
    private final List<Runnable> pending = new ArrayList<>();

    @Inject
    AfterInitQueue(final InitState initState) {
        this.initState = initState;
    }

    public void post(final Runnable task) {
        synchronized (pending) {
            if (!initState.isInitialized()) {
                pending.add(task);
                return;
            }
        }
        task.run();
    }

    /**
     * Runs the held tasks in the order they were posted.
     */
    public void drain() {
        final List<Runnable> tasks;
        synchronized (pending) {
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
