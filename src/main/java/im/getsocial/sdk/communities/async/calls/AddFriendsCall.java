package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public final class AddFriendsCall extends BaseAsyncAction
{
    /**
     * Adds the given users as friends and answers the friends count; unlike the id lookups, an
     * empty list still sends a request.
     */
    public final void execute(final UserIdList userIdList, final Callback<Integer> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<Integer>>() {
            @Override
            public AsyncResult<Integer> call() {
                return api().addFriends(userIdList);
            }
        }, callback, failure);
    }
}
