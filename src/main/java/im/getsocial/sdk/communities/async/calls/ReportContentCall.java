/*
 * Reports an activity with a reason and a free-text comment as a completion-style call whose
 * success carries no value.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class ReportContentCall extends BaseAsyncAction {
    public final void execute(final String activityId, final ReportingReason reason, final String comment, final CompletionCallback callback, FailureCallback failure) {
        execute(new Checkable<Result>() {
            @Override
            public Result call() {
                // Uses the V2 report request; id, reason and comment go through unchanged, with no
                // local check on an empty or null comment.
                return api().reportEntityV2(activityId, reason, comment);
            }
        }, callback, failure);
    }
}
