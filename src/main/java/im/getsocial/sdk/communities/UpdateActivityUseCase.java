package im.getsocial.sdk.communities;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.async.calls.AttachmentUploader;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.GetSocial;

/**
 * Updates an existing activity off the caller's thread and reports through the given callbacks.
 */
public class UpdateActivityUseCase extends BaseAsyncAction {
    public void execute(final ActivityContent activityContent, final String activityId, Callback<GetSocialActivity> onSuccess, FailureCallback onFailure) {
        // The update runs only from the uploader's completion callback, so attachments are
        // uploaded before the update is sent, with the language read at that point.
        execute(() -> new AttachmentUploader().upload(activityContent, () -> api().updateActivity(activityContent, activityId, GetSocial.getLanguage())), onSuccess, onFailure);
    }
}
