package im.getsocial.sdk.communities;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.async.calls.AttachmentUploader;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.locale.service.ActivityService;

/**
 * Updates an existing activity off the caller's thread and reports through the given callbacks.
 */
public class UpdateActivityUseCase extends BaseAsyncAction {
    @Inject
    ActivityService activityService;

    public void execute(final ActivityContent activityContent, final String activityId, Callback<GetSocialActivity> onSuccess, FailureCallback onFailure) {
        // The update runs only from the uploader's completion callback, so attachments are
        // uploaded before the update is sent, with the current user ID read at that point.
        runAsync(() -> new AttachmentUploader().upload(activityContent, () -> getActivityUpdater().updateActivity(activityContent, activityId, activityService.getCurrentUserId())), onSuccess, onFailure);
    }
}
