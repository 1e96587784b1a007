package im.getsocial.sdk.notifications.internal.store;

import im.getsocial.sdk.notifications.internal.model.PushNotification;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The push notifications received on this device, by notification id, until they are consumed,
 * ignored or belong to a user who is no longer signed in.
 */
public class LocalNotificationStore {

    private final Map<String, PushNotification> notifications = new LinkedHashMap<>();

    public synchronized void addNotification(final PushNotification pushNotification) {
        notifications.put(pushNotification.getNotification().getId(), pushNotification);
    }

    public synchronized void removeNotifications(final List<String> notificationIds) {
        for (String id : notificationIds) {
            notifications.remove(id);
        }
    }

    /**
     * Drops every notification addressed to someone other than the given user.
     */
    public synchronized void removeNotificationsNotFor(final String userId) {
        final List<String> others = new ArrayList<>();
        for (Map.Entry<String, PushNotification> entry : notifications.entrySet()) {
            if (!entry.getValue().isForUser(userId)) {
                others.add(entry.getKey());
            }
        }
        removeNotifications(others);
    }
}
