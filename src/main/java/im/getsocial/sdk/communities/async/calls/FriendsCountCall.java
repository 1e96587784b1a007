/*
 * Asks the server how many friends match a FriendsQuery, handing the request and both callbacks to
 * the base class's execute.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public final class FriendsCountCall extends BaseAsyncAction
{
    public final void execute(final FriendsQuery query, final Callback<Integer> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<Integer>>()
        {
            @Override
            public AsyncResult<Integer> call()
            {
                // No local shortcut here: unlike the id lookups, every call sends a request.
                return api().getFriendsCount(query);
            }
        }, callback, failure);
    }
}
