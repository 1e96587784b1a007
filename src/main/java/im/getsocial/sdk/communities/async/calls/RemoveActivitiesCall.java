/*
 * Deletes the activities a RemoveActivitiesQuery selects as a completion-style call: a plain
 * Result with no value is handed with the two callbacks to the base execute.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class RemoveActivitiesCall extends BaseAsyncAction
{

    public final void execute(final RemoveActivitiesQuery query, final CompletionCallback callback, FailureCallback failure)
    {
        execute(new Checkable<Result>() {
            @Override
            public Result call() {
                // The query is sent unchecked, so even an empty selection still makes a request.
                return api().deleteActivities(query);
            }
        }, callback, failure);
    }
}
