package im.getsocial.sdk.user.profile.usecase;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.profile.session.UserSessionStore;

public final class RemoveIdentityCommand extends BaseAsyncAction {
    @Inject
    UserSessionStore userSessionStore;

    /**
     * Only the caller's user is validated here, not providerId. The updated user is written into the
     * session store before completion is reported.
     */
    public final void execute(final CurrentUser user, final String providerId, final CompletionCallback completionCallback, final FailureCallback failureCallback) {
        runAsync(() -> Validation.validate(isCurrentUser(user)),
                () -> remote()
                        .removeIdentity(providerId)
                        .then(userSessionStore::updateUser),
                completionCallback, failureCallback);
    }

}
