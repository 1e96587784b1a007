package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class RemoveActivitiesCall extends BaseAsyncAction
{

    /**
     * Completion-style: success has no payload, so callers learn only that removal finished; which
     * activities go is decided by query.
     */
    public final void removeActivities(final RemoveActivitiesQuery query, final CompletionCallback callback, FailureCallback failure)
    {
        executeCompletion(new Checkable<AsyncResult<Void>>() {
            @Override
            public AsyncResult<Void> call() {
                return api().removeActivities(query);
            }
        }, callback, failure);
    }
}
