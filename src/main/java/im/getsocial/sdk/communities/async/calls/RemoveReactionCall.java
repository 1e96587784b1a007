package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class RemoveReactionCall extends BaseAsyncAction
{
    /**
     * Completion-style call: success carries no value. The activity id and the reaction go to the
     * server as given, with no local check.
     */
    public final void execute(final String activityId, final String reaction, final CompletionCallback callback, final FailureCallback failure) {

        execute(new Checkable<Result>() {
            @Override
            public Result call() {
                return api().deleteReaction(activityId, reaction);
            }
        }, callback, failure);
    }
}
