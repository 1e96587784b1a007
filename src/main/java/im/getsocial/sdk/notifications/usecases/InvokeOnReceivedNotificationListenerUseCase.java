/*
 * Hands a received push notification's Notification to the listener registered in
 * PushNotifications, and logs the payload before the call.
 */
package im.getsocial.sdk.notifications.usecases;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.notifications.OnNotificationReceivedListener;
import im.getsocial.sdk.notifications.internal.model.PushNotification;
import im.getsocial.sdk.notifications.internal.state.PushNotifications;

public class InvokeOnReceivedNotificationListenerUseCase extends BaseAsyncAction {

  @Inject
  PushNotifications pushNotifications;

  public final void invoke(final PushNotification notification) {
    final OnNotificationReceivedListener listener = pushNotifications.getOnNotificationReceivedListener();
    // With no listener registered, the notification is not delivered anywhere; only an info line
    // is logged.
    if (listener == null) {
      logger.info("[InvokeOnReceivedNotificationListenerUseCase.onReceive]: OnNotificationReceivedListener is not set");
      return;
    }

    logger.debug("[InvokeOnReceivedNotificationListenerUseCase.onReceive]: Pass %s to %s", notification.getPayload(), listener);
    // The listener runs inside runSafely and gets the parsed Notification, not the raw payload
    // logged above.
    runSafely(() -> listener.onNotificationReceived(notification.getNotification()));
  }
}
