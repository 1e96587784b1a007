package im.getsocial.sdk.notifications.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

public final class SetNotificationFlagUseCase extends BaseAsyncAction {
    /**
     * Sends the push-enabled flag to the API asynchronously. The result goes to onSuccess or
     * onFailure.
     */
    public final void execute(final boolean enabled, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        executeAsync(() -> api().setPushNotificationsEnabled(enabled), onSuccess, onFailure);
    }
}
