/*
 * Switches the session to the user who owns an identity. After the identity is validated, the
 * command uses attribution info already stored for that identity, or fetches the owner from the
 * server and wraps it in new AttributionInfo. It then activates that info and tells the session
 * store the user switched, reporting the outcome to the callbacks.
 */
package im.getsocial.sdk.user.profile.usecase;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.session.lifecycle.ActivationUseCase;
import im.getsocial.sdk.profile.model.AttributionInfo;
import im.getsocial.sdk.profile.session.UserSessionStore;
import im.getsocial.sdk.user.profile.validation.UserValidation;

public class ConnectIdentityCommand extends BaseAsyncAction {

    /**
     * Holds attribution info keyed by identity, which LinkIdentityCommand stores when a link
     * conflicts.
     */
    @Inject
    UserSessionStore userSessionStore;

    public final void execute(final Identity identity, final CompletionCallback completionCallback, final FailureCallback failureCallback) {

        runAsyncValidated(UserValidation.validate(identity), () -> {
            // reuse the stored session for this identity if there is one
            final AttributionInfo storedInfo = userSessionStore.getAttributionInfo(identity);
            if (storedInfo != null) {
                // A stored entry skips the remote lookup entirely.
                return activate(storedInfo).then(userSessionStore::onUserSwitched);
            }
            return remote()
                    .getPrivateUserByIdentity(identity)
                    .map(AttributionInfo::new)
                    .flatMap(this::activate)
                    .then(userSessionStore::onUserSwitched);
        }, completionCallback, failureCallback);
    }

    /**
     * Each call runs a new ActivationUseCase, and its result feeds the user-switch step.
     */
    protected Result activate(final AttributionInfo attributionInfo) {
        return new ActivationUseCase().execute(attributionInfo);
    }

}
