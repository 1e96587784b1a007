/*
 * Resets the user by running a new ActivationUseCase with a null argument as an async action,
 * reporting the outcome to the given completion and failure callbacks.
 */
package im.getsocial.sdk.internal.session.lifecycle;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public final class ResetUserUseCase extends BaseAsyncAction
    {
        public final void execute(CompletionCallback resultCallback, FailureCallback failureCallback)
        {
            execute(() -> new ActivationUseCase().execute(null), resultCallback, failureCallback);
        }
    }
