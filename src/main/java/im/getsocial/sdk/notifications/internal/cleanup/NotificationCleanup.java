package im.getsocial.sdk.notifications.internal.cleanup;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.storage.LocalStorage;
import im.getsocial.sdk.notifications.internal.store.LocalNotificationStore;

/**
 * Runs after a session starts: the notifications kept on the device for any other user than the
 * signed-in one ("user_id") are dropped.
 */
public final class NotificationCleanup implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(NotificationCleanup.class);

    @Inject
    LocalNotificationStore localNotificationStore;

    @Inject
    LocalStorage localStorage;

    public NotificationCleanup() {
        Injector.inject(this);
    }

    @Override
    public void run() {
        final String userId = localStorage.getString("user_id");
        logger.debug("Remove local notifications not addressed to user " + userId);
        localNotificationStore.removeNotificationsNotFor(userId);
    }
}
