/*
 * Asks the API for referrer users matching a paging query, and delivers the resulting page to
 * onSuccess or the error to onFailure through BaseAsyncAction.execute.
 */
package im.getsocial.sdk.invites.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;

/**
 * Adds only this one call on top of the base action's API access and execution.
 */
public final class GetReferrerUsersAction extends BaseAsyncAction
{
    public final void getReferrerUsers(
            final PagingQuery<ReferralUsersQuery> query,
            Callback<PagingResult<ReferralUser>> onSuccess,
            FailureCallback onFailure
    )
    {

        // The paging query is forwarded unchanged. Paging and the resulting users come from the
        // service.
        execute(
                () -> api().getReferrerUsers(query), onSuccess, onFailure
        );
    }
}
