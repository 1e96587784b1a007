package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class AttributionTrackingCall extends BaseAsyncAction
{
    /**
     * Completion-style call: success carries no value. Both ids go to the server as given, with no
     * local check.
     */
    public final void execute(final String userId, final String followerId, final CompletionCallback callback, final FailureCallback failure) {

        execute(new Checkable<Result>() {
            @Override
            public Result call() {
                return api().deleteReaction(userId, followerId);
            }
        }, callback, failure);
    }
}
