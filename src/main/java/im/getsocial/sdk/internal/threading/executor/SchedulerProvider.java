package im.getsocial.sdk.internal.threading.executor;

import im.getsocial.sdk.internal.core.Scheduler;
import im.getsocial.sdk.internal.core.inject.Inject;

/**
 * Gives actions the background scheduler bound in the container.
 */
public class SchedulerProvider {

    private final Scheduler scheduler;

    @Inject
    public SchedulerProvider(final Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }
}
