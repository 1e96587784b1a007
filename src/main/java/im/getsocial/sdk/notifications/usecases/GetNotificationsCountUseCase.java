/*
 * Counts the notifications matching a non-null query through the API. executeWithValidation checks
 * the query first, and the validation error or the API result is delivered to onSuccess or
 * onFailure.
 */
package im.getsocial.sdk.notifications.usecases;

import static im.getsocial.sdk.internal.validation.Validation.isNotNull;
import static im.getsocial.sdk.internal.validation.Validation.validate;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.notifications.NotificationsQuery;

public final class GetNotificationsCountUseCase extends BaseAsyncAction {
  public final void execute(final NotificationsQuery notificationsQuery, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
    executeWithValidation(() -> validate(
            isNotNull(notificationsQuery, "NotificationsQuery")
    ), () -> api().getNotificationsCount(notificationsQuery),
    onSuccess, onFailure);
  }
}
