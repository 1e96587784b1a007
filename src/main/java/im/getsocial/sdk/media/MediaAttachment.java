/*
 * Wraps a MediaAttachmentInternal for public use. Static factories build it from a bitmap, image
 * URL, video bytes or video URL, and the getters ask the internal model for its URL by media type.
 */
package im.getsocial.sdk.media;

import android.graphics.Bitmap;

import im.getsocial.sdk.internal.util.Converters;
import im.getsocial.sdk.internal.media.model.MediaAttachmentInternal;
import im.getsocial.sdk.internal.model.MediaType;

public final class MediaAttachment {

    private final MediaAttachmentInternal internal;

    MediaAttachment(MediaAttachmentInternal internal) {
        this.internal = internal;
    }

    public static MediaAttachment image(Bitmap data) {
        // The bitmap is turned into bytes by Converters.toBytes before the internal model is
        // built.
        return new MediaAttachment(MediaAttachmentInternal.fromImageBytes(Converters.toBytes(data)));
    }

    public static MediaAttachment imageUrl(String url) {
        return new MediaAttachment(MediaAttachmentInternal.fromImageUrl(url));
    }

    public static MediaAttachment video(byte[] videoData) {
        return new MediaAttachment(MediaAttachmentInternal.fromVideoBytes(videoData));
    }

    public static MediaAttachment videoUrl(String videoUrl) {
        return new MediaAttachment(MediaAttachmentInternal.fromVideoUrl(videoUrl));
    }

    /**
     * Package-private, so MediaAttachmentFactory in the same package can unwrap the internal
     * model.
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
