package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public final class RemoveFriendsCall extends BaseAsyncAction
{

    /**
     * Unlike the id lookups, an empty id list is not short-circuited here; the request is
     * sent as is.
     */
    public final void execute(final UserIdList userIdList, final Callback<Integer> callback, FailureCallback failure)
    {
        execute(new Checkable<AsyncResult<Integer>>() {
            @Override
            public AsyncResult<Integer> call()
            {
                return api().removeFriends(userIdList);
            }
        }, callback, failure);
    }
}
