package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

import java.util.Collections;
import java.util.Map;

public class CheckFollowingCall extends BaseAsyncAction
{

    public final void execute(final UserId userId, final FollowQuery followQuery, final Callback<Map<String, Boolean>> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<Map<String, Boolean>>>() {
            @Override
            public AsyncResult<Map<String, Boolean>> call() {
                // Only the query's ids are read here; the FollowQuery itself goes to the server.
                // No ids means nothing to check, so an empty map is returned without a request.
                if (CommunitiesAccessor.entityOfFollowQuery(followQuery).getValues().isEmpty()) {
                    return AsyncResult.of(Collections.<String, Boolean>emptyMap());
                }
                return api().isFollowing(userId, followQuery);
            }
        }, callback, failure);
    }

}
