package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public class UserPropertyCall extends BaseAsyncAction {

    /**
     * Completion-style: success carries no value. The failure callback here is the parameter en;
     * key and value go out unchecked.
     */
    public final void execute(final String key, final String value, final CompletionCallback callback, FailureCallback en) {
        execute(new Checkable<Result>() {
            @Override
            public Result call() {
                return api().createReaction(key, value);
            }
        }, callback, en);
    }
}
