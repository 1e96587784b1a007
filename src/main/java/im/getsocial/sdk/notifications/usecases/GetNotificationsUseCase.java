/*
 * Fetches one page of notifications for a paging query through the API, once validation has run.
 * The query must be non-null and its limit positive.
 */
package im.getsocial.sdk.notifications.usecases;

import static im.getsocial.sdk.internal.validation.Validation.isNotNull;
import static im.getsocial.sdk.internal.validation.Validation.validate;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.config.util.Check;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationsQuery;

public final class GetNotificationsUseCase extends BaseAsyncAction {

  public final void execute(final PagingQuery<NotificationsQuery> query, final Callback<PagingResult<Notification>> onSuccess, FailureCallback onFailure) {

    executeWithValidation(() -> validate(
            isNotNull(query, "Query"),
            () -> Check.Argument.isTrue(query.getLimit() > 0, "Limit should be greater than zero")
    ), () -> api().getNotifications(query), onSuccess, onFailure);
  }
}
