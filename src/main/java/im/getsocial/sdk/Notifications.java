package im.getsocial.sdk;

import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.proxy.DeveloperListenerProxy;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.OnNotificationClickedListener;
import im.getsocial.sdk.notifications.OnNotificationReceivedListener;
import im.getsocial.sdk.notifications.internal.state.PushNotifications;

/**
 * Sets the app's push notification listeners.
 * <p>
 * <ul>
 * <li>{@link Notifications#setOnNotificationReceivedListener(OnNotificationReceivedListener)}</li>
 * <li>{@link Notifications#setOnNotificationClickedListener(OnNotificationClickedListener)}</li>
 * </ul>
 */
public final class Notifications {

    /**
     * Only static methods are exposed, and the private constructor blocks instantiation.
     */
    private Notifications() {

    }

    /**
     * Sets the listener that receives the push notifications this device receives.
     *
     * @param listener the listener; an exception it throws is logged.
     */
    public static void setOnNotificationReceivedListener(final OnNotificationReceivedListener listener) {
        pushNotifications().setOnNotificationReceivedListener(DeveloperListenerProxy.createProxy(OnNotificationReceivedListener.class, listener, null));
    }

    /**
     * Sets the listener that receives the push notifications the user clicks, when the app handles
     * clicks itself ("pushNotifications.customListener"). A click that came before any listener was
     * set is handed to it at once.
     *
     * @param listener the listener; an exception it throws is logged.
     */
    public static void setOnNotificationClickedListener(final OnNotificationClickedListener listener) {
        final OnNotificationClickedListener wrapped = DeveloperListenerProxy.createProxy(OnNotificationClickedListener.class, listener, null);
        final Notification pending = pushNotifications().setOnNotificationClickedListener(wrapped);
        if (pending != null) {
            wrapped.onNotificationClicked(pending, new NotificationContext(null));
        }
    }

    private static PushNotifications pushNotifications() {
        return Injector.getContainer().get(PushNotifications.class);
    }
}
