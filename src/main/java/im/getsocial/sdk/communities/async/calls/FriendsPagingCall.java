/*
 * Fetches one page of friends for a FriendsQuery; it extends BaseAsyncAction directly rather than
 * the paging base, so it has no counting execute, and the friend count comes from a separate call
 * class.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public final class FriendsPagingCall extends BaseAsyncAction
{
    public final void execute(final PagingQuery<FriendsQuery> query, final Callback<PagingResult<User>> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<PagingResult<User>>>()
        {
            @Override
            public AsyncResult<PagingResult<User>> call()
            {
                // The paging query, with whatever paging position it carries, goes to the API as
                // is.
                return api().getFriends(query);
            }
        }, callback, failure);
    }
}
