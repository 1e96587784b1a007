/*
 * Handles an incoming push notification for the current user and then triggers click handling.
 * When the SDK is initialized, it marks the notification as read on the server and then notifies
 * listeners, whether or not that call succeeds. Before initialization, a background notification
 * is dispatched at once and flagged as sent, and every notification is then stored in
 * PushNotifications. Click handling uses either the developer's listener, when the
 * custom-click-handling flag is set, or the SDK's action dispatcher.
 */
package im.getsocial.sdk.notifications.usecases;

import im.getsocial.sdk.actions.impl.dispatch.ActionDispatcher;
import im.getsocial.sdk.internal.config.CallbackExecutor;
import im.getsocial.sdk.internal.config.InitState;
import im.getsocial.sdk.internal.config.MetaDataKey;
import im.getsocial.sdk.internal.config.MetaDataReader;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.storage.LocalStorage;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContext;
import im.getsocial.sdk.notifications.OnNotificationClickedListener;
import im.getsocial.sdk.notifications.internal.model.PushNotification;
import im.getsocial.sdk.notifications.internal.state.PushNotifications;

import java.util.Collections;

public final class NotificationProcessor extends BaseAsyncAction {

  private static final Logger logger = LoggerFactory.getLogger(NotificationProcessor.class);

  @Inject
  PushNotifications pushNotifications;

  @Inject
  LocalStorage localStorage;

  @Inject
  InitState initState;

  @Inject
  CallbackExecutor callbackExecutor;

  @Inject
  MetaDataReader config;

  public NotificationProcessor() {
    Injector.inject(this);
  }

  public final void process(final PushNotification pushNotification) {
    // Compares against the user id kept in local storage under "user_id"; a mismatch drops the
    // notification with a warning.
    if (!pushNotification.isForUser(localStorage.getString("user_id"))) {
      logger.warn("Notification received for another user, won't process.");
      return;
    }

    // Both the success and failure paths call notifyListeners, so a failed read-status update
    // never blocks click handling.
    if (initState.isInitialized()) {
      executeAsync(
          () -> api().setNotificationsStatus(Collections.singletonList(pushNotification.getNotification().getId()), "read"),
          () -> notifyListeners(pushNotification),
          e -> {
            logger.warn("Failed to mark notification as read: " + e.getMessage());
            notifyListeners(pushNotification);
          });
    } else {
      // Foreground notifications are not dispatched here, only stored; background ones are
      // dispatched and then flagged as sent.
      if (!pushNotification.isForeground()) {
        notifyListeners(pushNotification);
        // The sent flag comes after notifyListeners, so this first dispatch goes through, and any
        // later notifyListeners call on the same object is skipped by the isAlreadySent check.
        pushNotification.markAsSent();
      }

      pushNotifications.storePushNotification(pushNotification);
    }
  }

  private void notifyListeners(PushNotification pushNotification) {
    // Notifications that were already sent or have expired are logged and dropped without calling
    // any listener.
    boolean alreadyHandled = ((pushNotification.isAlreadySent() || pushNotification.isExpired()));
    if (!alreadyHandled) {
      // The flag is read from metadata before posting to callbackExecutor and defaults to false,
      // in which case GetSocial dispatches the action itself.
      boolean invokeDeveloper = config.getBoolean(MetaDataKey.PushKeys.CUSTOM_CLICK_HANDLING, false);
      callbackExecutor.execute(() -> {
        Notification notification = pushNotification.getNotification();
        logger.debug("Invoke click listener with notification %s", notification);

        if (invokeDeveloper) {
          logger.info(MetaDataKey.PushKeys.CUSTOM_CLICK_HANDLING + " is set, invoke developer listener");
          OnNotificationClickedListener onNotificationClickedListener = pushNotifications.getOnNotificationClickedListener();
          if (onNotificationClickedListener == null) {
            // When no click listener is registered yet, the notification is kept as pending rather
            // than lost.
            pushNotifications.setPendingClickedNotification(notification);
            logger.info("Developer hasn't set any OnNotificationClickListener yet, save notification and process later");
          } else {
            // The context is created with null here.
            onNotificationClickedListener.onNotificationClicked(notification, new NotificationContext(null));
          }
        } else {
          logger.info("Clicked notification not handled by developer, process by GetSocial");
          new ActionDispatcher().dispatch(notification.getAction());
        }
      });
    } else {
      logger.info("Won't notify listeners, notification state: alreadySent = " + pushNotification.isAlreadySent()
          + ", expired = " + pushNotification.isExpired());
    }
  }
}
