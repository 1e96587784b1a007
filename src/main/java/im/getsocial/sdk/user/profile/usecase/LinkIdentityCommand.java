/*
 * Links an identity to the current user. Validation checks that the identity is non-null, that the
 * user is current and that the identity itself is valid. The identity is then added remotely and
 * the returned user saved in the session store. On a user conflict, the identity's owner is
 * fetched, its attribution info stored for ConnectIdentityCommand to reuse, and it is reported
 * through conflictUserCallback. Any other error goes to failureCallback.
 */
package im.getsocial.sdk.user.profile.usecase;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.util.ErrorUtils;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.profile.model.AttributionInfo;
import im.getsocial.sdk.user.profile.validation.UserValidation;

public final class LinkIdentityCommand extends BaseAsyncAction {

    public final void execute(final CurrentUser user, final Identity identity, final CompletionCallback completionCallback, final Callback<ConflictUser> conflictUserCallback, final FailureCallback failureCallback) {
        // Validation covers a null identity before UserValidation sees it.
        runAsync(() -> Validation.validate(Validation.isNotNull(identity, "Identity"), isCurrentUser(user), UserValidation.validate(identity)),
                () -> remote()
                        .addIdentity(identity)
                        .then(userSessionStore::updateUser),
                completionCallback, error -> {
            // error 101: the identity belongs to another user, which is reported as a conflict
            if (ErrorUtils.hasErrorCode(error, ErrorCode.USER_CONFLICT)) {
                // The conflict lookup is a second async call. If it fails with ILLEGAL_ARGUMENT,
                // that error is reported as a user id and token mismatch.
                runAsyncForResult(
                        () -> remote()
                                .getPrivateUserByIdentity(identity)
                                .map(ConflictUser::new),
                        conflictUser -> {
                            // Stored before the callback, so a connect started inside the callback
                            // finds this entry.
                            userSessionStore.putAttributionInfo(identity, new AttributionInfo(conflictUser));
                            conflictUserCallback.onSuccess(conflictUser);
                        },
                        lookupError -> failureCallback.onFailure(lookupError.getCode() == ErrorCode.ILLEGAL_ARGUMENT
                                ? new GetSocialError(ErrorCode.USERID_TOKEN_MISMATCH, "UserId and token do not match")
                                : lookupError)
                );
            } else {
                // Errors other than a conflict are passed on unchanged.
                failureCallback.onFailure(error);
            }
        });
    }
}
