/*
 * Reports whether any unread notifications exist by counting those with status "unread".
 */
package im.getsocial.sdk.notifications.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.notifications.NotificationsQuery;

public final class HasUnreadNotificationsUseCase extends BaseAsyncAction {

  public final void execute(final Callback<Boolean> onSuccess, final FailureCallback onFailure) {
    // A count of 0 maps to false and any positive count to true.
    executeAsync(() -> api().getNotificationsCount(NotificationsQuery.withStatuses("unread")).map(count -> count > 0), onSuccess, onFailure);
  }
}
