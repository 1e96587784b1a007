package im.getsocial.sdk.internal.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Upload settings the server gives at authentication: the endpoint, the largest file it takes and
 * the chunk size per network type ("WIFI", "LTE", "3G", "OTHER").
 */
public final class UploadSettings {

    private final String uploadEndpoint;
    private final long maxSize;
    private final Map<String, Long> chunkSizes = new HashMap<>();

    public UploadSettings(final String uploadEndpoint, final long maxSize) {
        this.uploadEndpoint = uploadEndpoint;
        this.maxSize = maxSize;
    }

    public void setChunkSize(final String networkType, final long chunkSize) {
        chunkSizes.put(networkType, chunkSize);
    }

    public String getUploadEndpoint() {
        return uploadEndpoint;
    }

    public long getMaxSize() {
        return maxSize;
    }

    /**
     * Null when the server sent no chunk size for that network type.
     */
    public Long getChunkSize(final String networkType) {
        return chunkSizes.get(networkType);
    }
}
