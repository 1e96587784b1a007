/*
 * Converts between MediaAttachment and its internal model for code outside the media package.
 */
package im.getsocial.sdk.media;

import im.getsocial.sdk.internal.media.model.MediaAttachmentInternal;

public final class MediaAttachmentFactory {

    private MediaAttachmentFactory() {
    }

    public static MediaAttachmentInternal toInternal(MediaAttachment attachment) {
        // A null attachment maps to null.
        return attachment == null ? null : attachment.getInternal();
    }

    public static MediaAttachment create(String imageUrl, String videoUrl) {
        // When both URLs are null, no attachment is returned; one non-null URL is enough.
        if (imageUrl == null && videoUrl == null) {
            return null;
        }
        return new MediaAttachment(new MediaAttachmentInternal(imageUrl, videoUrl));
    }
}
