package im.getsocial.sdk.notifications.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public final class HasUnreadNotificationsUseCase extends BaseAsyncAction {

  /**
   * Asks the API asynchronously whether any unread notifications exist.
   */
  public final void execute(final Callback<Boolean> onSuccess, final FailureCallback onFailure) {
    executeAsync(() -> api().hasUnreadNotifications(), onSuccess, onFailure);
  }
}
