package im.getsocial.sdk.communities.entity.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Stable hex digest of a list of ids; equal lists (same ids in the same order) give equal hashes.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(List<String> values) {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        for (String value : values) {
            digest.update(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
            // separator, so ["ab","c"] and ["a","bc"] differ
            digest.update((byte) 0);
        }
        final StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
