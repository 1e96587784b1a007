/*
 * Handles the app becoming active. It reports the previously stored activation time and the
 * current time to analytics. Then, between a session-tracker begin and end, it resolves
 * attribution and chains notification cleanup, a current-user notification, a new stored timestamp
 * and an "app_session_start" event onto that result. The stored timestamp is the state carried
 * between runs.
 */
package im.getsocial.sdk.internal.session.lifecycle;

import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.analytics.tracking.Analytics;
import im.getsocial.sdk.internal.analytics.session.SessionTracker;
import im.getsocial.sdk.internal.analytics.time.Clock;
import im.getsocial.sdk.internal.base.SyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;
import im.getsocial.sdk.notifications.internal.cleanup.NotificationCleanup;
import im.getsocial.sdk.user.profile.usecase.CurrentUserChangedNotifier;
import im.getsocial.sdk.profile.model.AttributionInfo;

public final class ActivationUseCase implements SyncAction {

    @Inject SessionTracker sessionTracker;
    @Inject KeyValueStorage keyValueStorage;
    @Inject Clock clock;
    @Inject Analytics analytics;

    public ActivationUseCase() {
        Injector.inject(this);
    }

    public final Result execute(final AttributionInfo attributionInfo) {
        // Read before anything is written, so trackActivation gets the previous run's mark
        // alongside the current time.
        long activationTimestamp = keyValueStorage.getLong("application_did_become_active_event_timestamp");
        long activationTimestampNow = clock.now();
        analytics.trackActivation(activationTimestamp, activationTimestampNow);

        return runGuarded(() -> {
            return new SessionInitUseCase().resolveAttribution(attributionInfo).then(() -> {
                new NotificationCleanup().run();
                new CurrentUserChangedNotifier().run();
                // Written only inside the step chained by then, after cleanup and the user
                // notification, so the next activation reads this value.
                keyValueStorage.putLong("application_did_become_active_event_timestamp", clock.now());
                analytics.track("app_session_start", null);
            });
        });
    }

    /**
     * The finally block makes end run even when call throws, so each begin is paired with exactly
     * one end.
     */
    private Result runGuarded(Checkable<Result> checkable) {
        sessionTracker.begin();
        try {
            return checkable.call();
        } finally {
            sessionTracker.end();
        }
    }
}
