package im.getsocial.sdk.notifications.internal.state;

import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.OnNotificationClickedListener;
import im.getsocial.sdk.notifications.OnNotificationReceivedListener;
import im.getsocial.sdk.notifications.internal.NotificationStatusListener;
import im.getsocial.sdk.notifications.internal.model.PushNotification;

/**
 * Push state of the process: the app's listeners, the device push token, a push notification
 * waiting for the SDK to be initialized, and a clicked notification waiting for a click listener.
 */
public class PushNotifications {

    private OnNotificationReceivedListener onNotificationReceivedListener;
    private OnNotificationClickedListener onNotificationClickedListener;
    private NotificationStatusListener statusListener;
    private String pushToken;
    private PushNotification pending;
    private Notification pendingClickedNotification;

    public synchronized OnNotificationReceivedListener getOnNotificationReceivedListener() {
        return onNotificationReceivedListener;
    }

    public synchronized void setOnNotificationReceivedListener(final OnNotificationReceivedListener listener) {
        onNotificationReceivedListener = listener;
    }

    public synchronized OnNotificationClickedListener getOnNotificationClickedListener() {
        return onNotificationClickedListener;
    }

    /**
     * Sets the click listener and returns the clicked notification kept for it, if any, which it
     * no longer keeps.
     */
    public synchronized Notification setOnNotificationClickedListener(final OnNotificationClickedListener listener) {
        onNotificationClickedListener = listener;
        final Notification notification = pendingClickedNotification;
        pendingClickedNotification = null;
        return notification;
    }

    public synchronized NotificationStatusListener getStatusListener() {
        return statusListener;
    }

    public synchronized String getPushToken() {
        return pushToken;
    }

    public synchronized void setPushToken(final String token) {
        pushToken = token;
    }

    /**
     * Keeps the notification until takePending; a newer one replaces it.
     */
    public synchronized void storePushNotification(final PushNotification pushNotification) {
        pending = pushNotification;
    }

    public synchronized PushNotification takePending() {
        final PushNotification pushNotification = pending;
        pending = null;
        return pushNotification;
    }

    public synchronized void setPendingClickedNotification(final Notification notification) {
        pendingClickedNotification = notification;
    }
}
