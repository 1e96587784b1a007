package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.media.types.UploadTarget;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.concurrent.CountDownLatch;

public class AttachmentUploader extends BaseAsyncAction
{

    /**
     * Blocks the calling thread until all uploads are done, then runs postCall on that same thread
     * and returns its result.
     */
    public final AsyncResult<GetSocialActivity> upload(ActivityContent activityContent, Checkable<AsyncResult<GetSocialActivity>> postCall) {
        // Uploads all attachments in parallel and waits for them before posting
        final CountDownLatch latch = new CountDownLatch(activityContent.getAttachments().size());
        for (final MediaAttachment ma: activityContent.getAttachments()) {
            runInBackground(new Runnable()
            {
                @Override
                public void run()
                {
                    MediaUploader.upload(ma, UploadTarget.ACTIVITY_FEED);
                    // Each runnable counts down once, after its upload, matching the latch count
                    // of one per attachment.
                    latch.countDown();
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
        }

        return postCall.call();
    }
}
