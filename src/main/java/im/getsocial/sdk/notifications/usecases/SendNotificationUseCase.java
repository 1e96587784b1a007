package im.getsocial.sdk.notifications.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;

public final class SendNotificationUseCase extends BaseAsyncAction {

    /**
     * The upload runs first in the same async task. If it fails, the notification is never sent
     * and the upload's error goes to onFailure.
     */
    public final void execute(final SendNotificationTarget target, final NotificationContentData notification, final CompletionCallback onSuccess, FailureCallback onFailure) {

        executeAsync(() -> {
            try {
                MediaUploader.upload(notification.media, MediaPurpose.NOTIFICATION_MEDIA);
            } catch (MediaUploader.UploadException e) {
                return Result.failure(e.getError());
            }
            return api().sendNotification(target, notification);
        }, onSuccess, onFailure);
    }
}
