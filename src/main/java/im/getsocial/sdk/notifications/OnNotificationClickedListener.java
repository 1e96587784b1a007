package im.getsocial.sdk.notifications;

/**
 * Receives a push notification the user clicked, when the app handles clicks itself (the
 * "pushNotifications.customListener" setting).
 */
public interface OnNotificationClickedListener {

    /**
     * @param notification the clicked notification
     * @param context      how it was clicked, e.g. the id of the pressed action button
     */
    void onNotificationClicked(Notification notification, NotificationContext context);
}
