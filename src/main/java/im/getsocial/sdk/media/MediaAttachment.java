package im.getsocial.sdk.media;

import android.graphics.Bitmap;

import im.getsocial.sdk.internal.util.Converters;
import im.getsocial.sdk.internal.media.model.MediaAttachmentInternal;
import im.getsocial.sdk.internal.model.MediaType;

/**
 * Public wrapper around MediaAttachmentInternal. The constructor is package-private, so outside
 * code gets instances only from the static factories.
 */
public final class MediaAttachment {

    private final MediaAttachmentInternal internal;

    MediaAttachment(MediaAttachmentInternal internal) {
        this.internal = internal;
    }

    /**
     * The Bitmap is turned into bytes right away, on the calling thread. Later changes to the
     * Bitmap are not seen.
     */
    public static MediaAttachment image(Bitmap data) {
        byte[] binaryImageData = Converters.toBytes(data);
        MediaAttachmentInternal imageAttachment = MediaAttachmentInternal.fromImageBytes(binaryImageData);
        return new MediaAttachment(imageAttachment);
    }

    public static MediaAttachment imageUrl(String url) {
        MediaAttachmentInternal imageAttachment = MediaAttachmentInternal.fromImageUrl(url);
        return new MediaAttachment(imageAttachment);
    }

    public static MediaAttachment video(byte[] videoData) {
        MediaAttachmentInternal videoAttachment = MediaAttachmentInternal.fromVideoBytes(videoData);
        return new MediaAttachment(videoAttachment);
    }

    public static MediaAttachment videoUrl(String videoUrl) {
        MediaAttachmentInternal videoAttachment = MediaAttachmentInternal.fromVideoUrl(videoUrl);
        return new MediaAttachment(videoAttachment);
    }

    /**
     * Package-private. MediaAttachmentFactory uses it to reach the internal model.
     */
    final MediaAttachmentInternal getInternal() {
        return internal;
    }

    public final String getImageUrl() {
        return internal.getUrl(MediaType.IMAGE);
    }

    public final String getVideoUrl() {
        return internal.getUrl(MediaType.VIDEO);
    }

}
