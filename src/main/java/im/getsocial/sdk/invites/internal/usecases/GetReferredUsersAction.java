/*
 * Fetches one page of the users the current user referred. The paging query goes to the API's
 * getReferredUsersV2, and BaseAsyncAction's execute is given that call together with the success
 * and failure callbacks.
 */
package im.getsocial.sdk.invites.internal.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;

/**
 * Users the current user referred, a page at a time.
 */
public final class GetReferredUsersAction extends BaseAsyncAction {

    public final void execute(final PagingQuery<ReferralUsersQuery> query,
                              final Callback<PagingResult<ReferralUser>> onSuccess,
                              final FailureCallback onFailure) {
        // The lambda defers the API call, so api() is only reached when the base action runs it.
        execute(() -> api().getReferredUsersV2(query), onSuccess, onFailure);
    }
}
