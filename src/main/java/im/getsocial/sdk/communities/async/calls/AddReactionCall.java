/*
 * Adds a reaction to an activity. The API request is wrapped in a Checkable and handed, with both
 * callbacks, to the base action's execute.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class AddReactionCall extends BaseAsyncAction {

    /**
     * Completion-style: success carries no value. The activity id and the reaction go out
     * unchecked.
     */
    public final void execute(final String activityId, final String reaction, final CompletionCallback callback, FailureCallback failure) {
        // The request sits in the Checkable's call method, so it runs when the base action calls
        // it, not while this object is built.
        execute(new Checkable<Result>() {
            @Override
            public Result call() {
                return api().createReaction(activityId, reaction);
            }
        }, callback, failure);
    }
}
