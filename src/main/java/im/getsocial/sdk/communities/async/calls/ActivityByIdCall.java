/*
 * Fetches one activity by its id by handing a deferred request, a success callback and a failure
 * callback to the shared async execute.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class ActivityByIdCall extends BaseAsyncAction
{
    public final void execute(final String activityId, final Callback<GetSocialActivity> callback, FailureCallback failure) {
        execute(new Checkable<AsyncResult<GetSocialActivity>>() {
            @Override
            public AsyncResult<GetSocialActivity> call() {
                // The id is passed as given; an empty or null id is not checked here and is left
                // to the API.
                return api().getActivityByID(activityId);
            }
        }, callback, failure);
    }
}
