package im.getsocial.sdk.internal.media.util;

import android.graphics.BitmapFactory;

import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.model.MediaBytes;
import im.getsocial.sdk.internal.media.upload.MediaUploader;
import im.getsocial.sdk.internal.model.MediaType;
import im.getsocial.sdk.media.MediaAttachment;

/**
 * Uploads image or video bytes and gives the attachment of the uploaded media (its URL).
 */
public final class MediaAttachmentBuilder {

    private static final Logger log = LoggerFactory.getLogger(MediaAttachmentBuilder.class);

    /**
     * Runs the upload on the calling thread. Returns null when there is nothing to upload or the
     * upload failed (the invite then goes without this media).
     */
    public MediaAttachment build(MediaBytes media, MediaPurpose purpose) {
        if (media == null) {
            return null;
        }
        final MediaAttachment attachment = media.getType() == MediaType.VIDEO
                ? MediaAttachment.video(media.getBytes())
                : MediaAttachment.image(BitmapFactory.decodeByteArray(media.getBytes(), 0, media.getBytes().length));
        try {
            return MediaUploader.upload(attachment, purpose) == null ? null : attachment;
        } catch (MediaUploader.UploadException e) {
            log.warn("Failed to upload invite media: " + e.getError());
            return null;
        }
    }
}
