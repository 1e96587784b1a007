package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class UserPropertyCall extends BaseAsyncAction {

    /**
     * Completion-style: success carries no value. The failure callback here is the parameter en;
     * key and value go out unchecked.
     */
    public final void setProperty(final String key, final String value, final CompletionCallback callback, FailureCallback en) {
        executeCompletion(new Checkable<AsyncResult<Void>>() {
            @Override
            public AsyncResult<Void> call() {
                return api().setProperty(key, value);
            }
        }, callback, en);
    }
}
