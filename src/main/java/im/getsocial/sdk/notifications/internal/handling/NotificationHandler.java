package im.getsocial.sdk.notifications.internal.handling;

import im.getsocial.sdk.notifications.internal.model.PushNotification;

/**
 * Where the device's push service hands over the notifications it receives and the ones the user
 * clicks.
 */
public interface NotificationHandler {

    void onReceived(PushNotification pushNotification);

    void onClicked(PushNotification pushNotification);
}
