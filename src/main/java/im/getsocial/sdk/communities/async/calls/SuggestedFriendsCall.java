/*
 * Fetches a page of suggested friends for a SimplePagingQuery rather than a typed PagingQuery,
 * handing the request and the two callbacks to the shared async execute.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public final class SuggestedFriendsCall extends BaseAsyncAction
{

    public final void execute(final SimplePagingQuery query, final Callback<PagingResult<SuggestedFriend>> callback, FailureCallback failure)
    {
        execute(new Checkable<AsyncResult<PagingResult<SuggestedFriend>>>()
        {
            @Override
            public AsyncResult<PagingResult<SuggestedFriend>> call()
            {
                // There is no count or empty-input shortcut here; every call sends a request to
                // the API.
                return api().getSuggestedFriends(query);
            }
        }, callback, failure);
    }
}
