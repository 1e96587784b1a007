/*
 * Fetches the body at an image URL over HTTP on the calling thread and returns its bytes, turning
 * every failure into a logged warning and a null result.
 */
package im.getsocial.sdk.internal.media.util;

import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.util.Converters;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image's bytes over HTTP on the calling thread.
 */
public final class ImageDownloader {

    private static final Logger log = LoggerFactory.getLogger(ImageDownloader.class);

    /**
     * @return the bytes, or null when the download fails.
     */
    public byte[] download(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            // Connect and read each give up after 10 seconds; the resulting exception is caught
            // below and becomes null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Only exactly 200 succeeds; any other status, including other 2xx codes, returns
            // null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                log.warn("Failed to download image " + imageUrl + ": HTTP " + connection.getResponseCode());
                return null;
            }
            try (InputStream input = connection.getInputStream()) {
                return Converters.readAll(input);
            }
        } catch (IOException | RuntimeException e) {
            log.warn("Failed to download image " + imageUrl + ": " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
