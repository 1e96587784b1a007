package im.getsocial.sdk.user.profile.usecase;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.model.UploadResult;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.internal.validation.Validation;
import im.getsocial.sdk.profile.model.UserUpdateData;
import im.getsocial.sdk.profile.session.UserSessionStore;
import im.getsocial.sdk.user.profile.validation.UserValidation;

/**
 * Validates the update, uploads any avatar, then sends the update and stores the returned user in
 * the session store.
 */
public final class UpdateCurrentUserCommand extends BaseAsyncAction {

    @Inject
    UserSessionStore userSessionStore;

    public final void execute(final CurrentUser user, UserUpdateData userUpdate, final CompletionCallback completionCallback, final FailureCallback failureCallback) {

        runAsync(() -> Validation.validate(UserValidation.validate(userUpdate), isCurrentUser(user)), () -> {
            // The avatar is uploaded before the update so that its URL goes out in the same
            // request. If the upload returns null, the caller's avatarUrl is left as it is; if it
            // fails, its error is the outcome and no update is sent.
            final UploadResult uploadResult;
            try {
                uploadResult = new MediaUploader().upload(userUpdate.avatar, MediaPurpose.USER_AVATAR);
            } catch (MediaUploader.UploadException e) {
                return Result.failure(e.getError());
            }
            if (uploadResult != null) {
                userUpdate.avatarUrl = uploadResult.getUrl();
            }
            return remote()
                    .updateUser(userUpdate)
                    .then(userSessionStore::updateUser);
        }, completionCallback, failureCallback);
    }

}
