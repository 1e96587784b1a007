package im.getsocial.sdk.notifications.internal;

import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;
import im.getsocial.sdk.notifications.internal.model.PushNotification;

import org.json.JSONException;

/**
 * Keeps the last clicked push notification in the app's storage until the app comes to the
 * foreground and takes it.
 */
public final class PushNotificationRepository {

    private static final Logger logger = LoggerFactory.getLogger(PushNotificationRepository.class);
    private static final String PENDING_CLICKED = "pending_clicked_push_notification";

    private PushNotificationRepository() {
    }

    public static void storePendingClicked(final KeyValueStorage storage, final PushNotification pushNotification) {
        storage.put(PENDING_CLICKED, pushNotification.toJson());
    }

    /**
     * Returns the stored notification once and removes it, or null when there is none. A clicked
     * notification opened the app, so it is not a foreground one.
     */
    public static PushNotification getPendingClicked(final KeyValueStorage storage) {
        final String json = storage.getString(PENDING_CLICKED);
        if (json == null) {
            return null;
        }
        storage.remove(PENDING_CLICKED);
        try {
            return PushNotification.fromJson(json, false);
        } catch (JSONException e) {
            logger.warn("Dropped an unreadable pending push notification: " + e.getMessage());
            return null;
        }
    }
}
