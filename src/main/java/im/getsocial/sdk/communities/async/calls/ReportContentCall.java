package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class ReportContentCall extends BaseAsyncAction {
    /**
     * Completion-style report of one activity; reason and the free-text comment are sent as given,
     * with no local validation.
     */
    public final void reportContent(final String activityId, final ReportingReason reason, final String comment, final CompletionCallback callback, FailureCallback failure) {
        executeCompletion(new Checkable<AsyncResult<Void>>() {
            @Override
            public AsyncResult<Void> call() {
                return api().reportContent(activityId, reason, comment);
            }
        }, callback, failure);
    }
}
