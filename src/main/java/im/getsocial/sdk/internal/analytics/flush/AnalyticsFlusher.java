/*
 * Sends the stored analytics events to the backend in one batch. execute reads the queue from
 * EventStorage, drops sdk_log events unless remote config enables remote_logs, and rewrites
 * pending timestamps from device uptime. It then clears the store and calls HadesApi. On failure
 * it may pass the batch to requeue, which puts events back into the same store for a later flush.
 */
package im.getsocial.sdk.internal.analytics.flush;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.analytics.model.EventSource;
import im.getsocial.sdk.internal.analytics.storage.EventStorage;
import im.getsocial.sdk.internal.config.HadesApi;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.base.SyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.remoteconfig.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsFlusher implements SyncAction {

    @Inject HadesApi hadesApi;
    @Inject RemoteConfig remoteConfig;
    @Inject SdkSettings sdkSettings;
    @Inject EventStorage eventStore;

    private static final Logger logger = LoggerFactory.getLogger(AnalyticsFlusher.class);

    public AnalyticsFlusher() {
        Injector.inject(this);
    }

    public final void execute(boolean requeueOnFailure) {
        List<EventSource> queue = eventStore.getEvents();

        //skip SDK log events when remote log sending is disabled
        if (!(remoteConfig.getConfig() != null && remoteConfig.getConfig().getBoolean("remote_logs", false))) {
            List<EventSource> skipEvents = new ArrayList<>();
            for (EventSource eventSource : queue) {
                if ("sdk_log".equals(eventSource.getName())) {
                    skipEvents.add(eventSource);
                }
            }
            queue.removeAll(skipEvents);
        }

        // Returning here comes before the store is cleared, so when only sdk_log events were
        // queued they stay in storage.
        if (queue.isEmpty()) {
            return;
        }

        //shift pending timestamps by the time elapsed since the events were recorded
        for (EventSource event : queue) {
            long deviceUptime = sdkSettings.getDeviceUptime();
            // Only PENDING timestamps change. For example, timestamp 1000, creation uptime 500 and
            // device uptime 800 give elapsed 300, so the timestamp becomes 1300 and the source
            // DEVICE_UPTIME.
            if (event.getTimestampSource() == EventSource.TimestampSource.PENDING) {
                long elapsed = deviceUptime - event.getCreationUptime();
                if (elapsed > 0L) {
                    event.setTimestamp(event.getTimestamp() + elapsed);
                    event.setTimestampSource(EventSource.TimestampSource.DEVICE_UPTIME);
                } else {
                    // A zero or negative gap leaves the timestamp unchanged and marks it
                    // LOCAL_TIME.
                    event.setTimestampSource(EventSource.TimestampSource.LOCAL_TIME);
                }
            }
        }

        // The store is cleared before sending. Filtered sdk_log events are dropped here. On
        // failure, events return only through requeue, so with requeueOnFailure false they are lost.
        eventStore.clear();
        Result result = hadesApi.trackAnalyticsEvents(sdkSettings, queue);
        if (!result.isSuccess()) {
            GetSocialError error = result.getError();
            logger.info("Failed to send analytics queue: " + error);

            if (requeueOnFailure) {
                // The retry limit comes from the remote retry_count key, and is 0 when no config
                // is loaded.
                requeue(queue, error,
                        remoteConfig.getConfig() != null ? remoteConfig.getConfig().getInt("retry_count", 0) : 0);
            }
        }
    }

    private void requeue(final List<EventSource> queue, final GetSocialError error, final int maxRetries) {
        if (error.getCode() == ErrorCode.CONNECTION_TIMEOUT) {
            logger.info("Timeout exception, queue events again");
            for (EventSource event : queue) {
                // An event is re-added while its retry count is at most maxRetries. With
                // maxRetries 0, a fresh event with count 0 is re-added with count 1, and after the
                // next timeout 1 > 0 drops it.
                if (event.getRetryCount() <= maxRetries) {
                    event.incrementRetryCount();
                    eventStore.addEvent(event);
                }
            }
        } else {
            // Other errors put the whole batch back without touching retry counts, so these events
            // have no retry limit.
            eventStore.addEvents(queue);
        }
    }
}
