/*
 * Unfollows entities through the API. The request is wrapped in a Checkable and handed, with the
 * success and failure callbacks, to the base action's execute.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class UnfollowCall extends BaseAsyncAction {
    /**
     * Unfollows the entities in query; callback receives the total of followed entities the server
     * answers.
     */
    public final void execute(final FollowQuery query, final Callback<Integer> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<Integer>>() {
            @Override
            public AsyncResult<Integer> call() {
                // The query goes out with no local check. FollowCall is built the same way but
                // calls followEntities; for an empty query, what happens is up to the server.
                return api().unfollowEntities(query);
            }
        }, callback, failure);
    }
}
