/*
 * Sets a status action on notifications in three steps, in order. For "consumed" or "ignored" it
 * first removes them from the local store, then it tells any status listener, and finally it sends
 * the new status to the API asynchronously.
 */
package im.getsocial.sdk.notifications.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.notifications.internal.NotificationStatusListener;
import im.getsocial.sdk.notifications.internal.state.PushNotifications;
import im.getsocial.sdk.notifications.internal.store.LocalNotificationStore;

import java.util.Arrays;
import java.util.List;

public final class MarkNotificationsUseCase extends BaseAsyncAction {

  @Inject
  LocalNotificationStore localStore;

  @Inject
  PushNotifications pushNotifications;

  public MarkNotificationsUseCase() {
    // Injection in the constructor fills localStore and pushNotifications before execute can read
    // them.
    Injector.inject(this);
  }

  public final void execute(final List<String> notificationIds, final String action, final CompletionCallback onSuccess, FailureCallback onFailure) {
    // Only these two actions drop notifications locally; for example, "read" leaves them stored,
    // and a null action matches neither.
    if (Arrays.asList("consumed", "ignored").contains(action)) {
      localStore.removeNotifications(notificationIds);
    }

    // The listener hears about the change before the API call and whatever its outcome, so local
    // state can differ from the server if the request fails.
    NotificationStatusListener statusListener = this.pushNotifications.getStatusListener();
    if (statusListener != null) {
      runSafely(() -> statusListener.onStatusChanged(notificationIds, action));
    }

    executeAsync(() -> api().setNotificationsStatus(notificationIds, action), onSuccess, onFailure);
  }
}
