package im.getsocial.sdk.notifications;

/**
 * Receives a push notification as it arrives on the device.
 */
public interface OnNotificationReceivedListener {

    void onNotificationReceived(Notification notification);
}
