package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.errors.ErrorMapper;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public class AttachmentUploader extends BaseAsyncAction
{
    // Uploads get their own threads: the caller waits for them on a scheduler thread.
    private static final ExecutorService uploads = Executors.newCachedThreadPool();

    /**
     * Blocks the calling thread until all uploads are done, then runs postCall on that same thread
     * and returns its result.
     */
    public final AsyncResult<GetSocialActivity> upload(ActivityContent activityContent, Checkable<AsyncResult<GetSocialActivity>> postCall) {
        // Uploads all attachments in parallel and waits for them before posting
        final CountDownLatch latch = new CountDownLatch(activityContent.getAttachments().size());
        final AtomicReference<GetSocialError> uploadError = new AtomicReference<>();
        for (final MediaAttachment attachment: activityContent.getAttachments()) {
            uploads.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    try {
                        MediaUploader.upload(attachment, MediaPurpose.ACTIVITY_FEED);
                    } catch (MediaUploader.UploadException e) {
                        uploadError.compareAndSet(null, e.getError());
                    } finally {
                        // Each runnable counts down once, after its upload, matching the latch count
                        // of one per attachment.
                        latch.countDown();
                    }
                }
            });
        }

        try
        {
            // With no attachments the latch starts at zero, so this returns at once and the post
            // goes straight out.
            latch.await();
        }
        catch (InterruptedException e)
        {
            // the uploads may still run, so nothing is posted
            Thread.currentThread().interrupt();
            return AsyncResult.failure(ErrorMapper.map(e));
        }

        // An attachment whose upload failed has no URL, so nothing is posted.
        if (uploadError.get() != null) {
            return AsyncResult.failure(uploadError.get());
        }
        return postCall.call();
    }
}
