package im.getsocial.sdk.internal.media.upload;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.config.UploadSettings;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.storage.LocalStorage;
import im.getsocial.sdk.internal.media.model.MediaAttachmentInternal;
import im.getsocial.sdk.internal.media.model.MediaPurpose;
import im.getsocial.sdk.internal.media.model.MediaBytes;
import im.getsocial.sdk.internal.media.model.UploadResult;
import im.getsocial.sdk.internal.util.Converters;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaAttachmentFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Uploads the bytes of an attachment to the upload endpoint the server gave at authentication and
 * sets the URL it answers on the attachment. The request is a POST of the raw bytes to
 * {@code <endpoint>?purpose=<purpose>&type=<image|video>}, sent in chunks of the size the server
 * set for the current network type; the answer body is the URL of the stored file.
 */
public final class MediaUploader {

    private static final Logger logger = LoggerFactory.getLogger(MediaUploader.class);
    // Chunk size used when the server sent none (the same default the auth response mapping uses).
    private static final long DEFAULT_CHUNK_SIZE = 512000;

    @Inject
    LocalStorage storage;
    @Inject
    SdkSettings settings;

    public MediaUploader() {
        Injector.inject(this);
    }

    /**
     * Returns null when there is nothing to upload (no attachment, or one known only by URL).
     * Throws {@link UploadException} with 800/801/803 when the upload fails.
     */
    public static UploadResult upload(MediaAttachment attachment, MediaPurpose purpose) {
        return upload(MediaAttachmentFactory.toInternal(attachment), purpose);
    }

    public static UploadResult upload(MediaAttachmentInternal internal, MediaPurpose purpose) {
        if (internal == null || internal.getAttachment() == null) {
            return null;
        }
        final MediaBytes media = internal.getAttachment();
        final String uploadedUrl = internal.getUrl(media.getType());
        if (uploadedUrl != null) {
            // Uploaded before (the same attachment posted again): no second upload.
            return new UploadResult(uploadedUrl);
        }
        final String url = new MediaUploader().upload(media, purpose);
        internal.setUrl(media.getType(), url);
        return new UploadResult(url);
    }

    private String upload(MediaBytes media, MediaPurpose purpose) {
        final UploadSettings uploadSettings = storage.getUploadSettings();
        if (uploadSettings == null || uploadSettings.getUploadEndpoint() == null) {
            throw new UploadException(new GetSocialError(ErrorCode.MEDIAUPLOAD_RESOURCE_NOT_READY, "No upload endpoint, is GetSocial initialized?"));
        }
        final byte[] bytes = media.getBytes();
        if (bytes.length > uploadSettings.getMaxSize()) {
            throw new UploadException(new GetSocialError(ErrorCode.MEDIAUPLOAD_FILE_SIZE_OVER_LIMIT,
                    "File size " + bytes.length + " is over the limit of " + uploadSettings.getMaxSize()));
        }
        final String endpoint = uploadSettings.getUploadEndpoint() + (uploadSettings.getUploadEndpoint().contains("?") ? "&" : "?")
                + "purpose=" + purpose.name().toLowerCase(Locale.US) + "&type=" + media.getType().name().toLowerCase(Locale.US);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setChunkedStreamingMode((int) chunkSize(uploadSettings));
            try (OutputStream output = connection.getOutputStream()) {
                output.write(bytes);
            }
            final int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_ENTITY_TOO_LARGE) {
                throw new UploadException(new GetSocialError(ErrorCode.MEDIAUPLOAD_FILE_SIZE_OVER_LIMIT, "Upload refused: file too large"));
            }
            if (status < 200 || status >= 300) {
                throw new UploadException(new GetSocialError(ErrorCode.MEDIAUPLOAD_FAILED, "Upload failed with HTTP status " + status));
            }
            final String url;
            try (InputStream input = connection.getInputStream()) {
                url = new String(Converters.readAll(input), StandardCharsets.UTF_8).trim();
            }
            if (url.isEmpty()) {
                throw new UploadException(new GetSocialError(ErrorCode.MEDIAUPLOAD_FAILED, "Upload answered no URL"));
            }
            logger.debug("Uploaded " + bytes.length + " bytes for " + purpose + " to " + url);
            return url;
        } catch (IOException e) {
            throw new UploadException(new GetSocialError(ErrorCode.MEDIAUPLOAD_FAILED, "Upload failed: " + e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private long chunkSize(UploadSettings uploadSettings) {
        final String networkType = settings.getNetworkType();
        Long size = networkType == null ? null : uploadSettings.getChunkSize(networkType.toUpperCase(Locale.US));
        if (size == null) {
            size = uploadSettings.getChunkSize("OTHER");
        }
        return size == null || size <= 0 ? DEFAULT_CHUNK_SIZE : size;
    }

    /**
     * A failed upload; carries the SDK error (800 failed, 801 not ready, 803 over the size limit).
     */
    public static final class UploadException extends RuntimeException {
        private final GetSocialError error;

        public UploadException(GetSocialError error) {
            super(error.getMessage());
            this.error = error;
        }

        public GetSocialError getError() {
            return error;
        }
    }
}
