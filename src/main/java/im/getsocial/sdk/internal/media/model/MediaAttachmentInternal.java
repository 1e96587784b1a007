package im.getsocial.sdk.internal.media.model;

import im.getsocial.sdk.internal.model.MediaType;

/**
 * An image or video attachment: known by URL, or by bytes that are uploaded first. After the
 * upload the URL of the uploaded media is set here.
 */
public final class MediaAttachmentInternal {
    private String imageUrl;
    private String videoUrl;
    private final MediaBytes attachment;

    public MediaAttachmentInternal(String imageUrl, String videoUrl) {
        this(imageUrl, videoUrl, null);
    }

    private MediaAttachmentInternal(String imageUrl, String videoUrl, MediaBytes attachment) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.attachment = attachment;
    }

    public static MediaAttachmentInternal fromImageBytes(byte[] image) {
        return new MediaAttachmentInternal(null, null, new MediaBytes(image, MediaType.IMAGE));
    }

    public static MediaAttachmentInternal fromImageUrl(String imageUrl) {
        return new MediaAttachmentInternal(imageUrl, null);
    }

    public static MediaAttachmentInternal fromVideoBytes(byte[] video) {
        return new MediaAttachmentInternal(null, null, new MediaBytes(video, MediaType.VIDEO));
    }

    public static MediaAttachmentInternal fromVideoUrl(String videoUrl) {
        return new MediaAttachmentInternal(null, videoUrl);
    }

    public String getUrl(MediaType type) {
        return type == MediaType.VIDEO ? videoUrl : imageUrl;
    }

    public void setUrl(MediaType type, String url) {
        if (type == MediaType.VIDEO) {
            videoUrl = url;
        } else {
            imageUrl = url;
        }
    }

    /**
     * The bytes to upload, or null for an attachment known only by URL.
     */
    public MediaBytes getAttachment() {
        return attachment;
    }
}
