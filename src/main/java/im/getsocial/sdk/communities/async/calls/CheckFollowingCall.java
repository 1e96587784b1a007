package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowQueryAccessor;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.async.FollowQueryData;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

import java.util.Collections;
import java.util.Map;

public class CheckFollowingCall extends BaseAsyncAction
{

    public final void checkFollowing(final UserId userId, final FollowQuery entityIds, final Callback<Map<String, Boolean>> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<Map<String, Boolean>>>() {
            @Override
            public AsyncResult<Map<String, Boolean>> call() {
                // The query is unwrapped only to test for ids; the original FollowQuery, not the
                // unwrapped data, goes to the server.
                FollowQueryData followQueryData = FollowQueryAccessor.unwrap(entityIds);
                // No ids means nothing to check, so an empty map is returned without a request.
                if (followQueryData.getIds().isEmpty()) {
                    return AsyncResult.of(Collections.<String, Boolean>emptyMap());
                }
                return api().checkFollowing(userId, entityIds);
            }
        }, callback, failure);
    }

}
