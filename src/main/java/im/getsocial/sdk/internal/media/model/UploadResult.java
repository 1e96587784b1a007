package im.getsocial.sdk.internal.media.model;

/**
 * The outcome of a media upload: the URL the uploaded file is served from.
 */
public final class UploadResult {
    private final String url;

    public UploadResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
