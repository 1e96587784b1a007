/*
 * Asks whether each listed user is a friend and answers with a map from id string to a flag; an
 * empty id list is answered locally without a request.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

import java.util.Collections;
import java.util.Map;

public final class AreFriendsCall extends BaseAsyncAction
{

    public final void execute(final UserIdList userIdList, final Callback<Map<String, Boolean>> callback, FailureCallback failure)
    {
        execute(new Checkable<AsyncResult<Map<String, Boolean>>>() {
            @Override
            public AsyncResult<Map<String, Boolean>> call()
            {
                // With no ids there is nothing to look up, so an empty UserIdList yields an empty
                // map as the result and the API is never called.
                if(userIdList.getUserIds().isEmpty()){
                    return AsyncResult.of(Collections.<String, Boolean>emptyMap());
                }
                return api().areFriends(userIdList);
            }
        }, callback, failure);
    }

}
