package im.getsocial.sdk.notifications.internal;

import java.util.List;

/**
 * Told when notifications are given a new status, e.g. "read" or "consumed".
 */
public interface NotificationStatusListener {

    void onStatusChanged(List<String> notificationIds, String status);
}
