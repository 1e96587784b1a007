package im.getsocial.sdk.invites.impl.util;

import android.graphics.Bitmap;
import android.util.Base64;

import im.getsocial.sdk.internal.util.Converters;
import im.getsocial.sdk.invites.impl.model.InviteMessage;
import im.getsocial.sdk.media.MediaAttachment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Reads and writes the media of an invite's link params and fills the placeholders of its texts.
 */
public final class ReferralParams {

    /**
     * Link param holding the landing page image: a Bitmap, image bytes or their Base64 form before
     * the upload, the uploaded image's URL after it.
     */
    public static final String IMAGE = "$image";

    public static final String PLACEHOLDER_APP_NAME = "[APP_NAME]";
    public static final String PLACEHOLDER_USER_NAME = "[USER_NAME]";
    public static final String PLACEHOLDER_INVITE_URL = "[APP_INVITE_URL]";

    private ReferralParams() {
    }

    /**
     * @return the bytes of the image under "$image", or null when there is none or it is already a
     * URL.
     */
    public static byte[] extractImageBytes(Map<String, Object> linkParams) {
        Object image = linkParams == null ? null : linkParams.get(IMAGE);
        if (image instanceof byte[]) {
            return (byte[]) image;
        }
        if (image instanceof Bitmap) {
            return Converters.toBytes((Bitmap) image);
        }
        if (image instanceof String && !((String) image).contains("://")) {
            try {
                return Base64.decode((String) image, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Replaces the image in the link params by the uploaded image's URL.
     */
    public static void putMedia(Map<String, Object> linkParams, MediaAttachment media) {
        if (media != null && media.getImageUrl() != null) {
            linkParams.put(IMAGE, media.getImageUrl());
        }
    }

    /**
     * Sets the uploaded media's URLs on the message.
     */
    public static void attachMedia(InviteMessage message, MediaAttachment media) {
        if (media == null) {
            return;
        }
        if (media.getImageUrl() != null) {
            message.imageUrl = media.getImageUrl();
        }
        if (media.getVideoUrl() != null) {
            message.videoUrl = media.getVideoUrl();
        }
    }

    /**
     * Fills [APP_NAME], [USER_NAME], [APP_INVITE_URL] and, for each string link param, [key] with
     * its value. With urlEncode the values are URL-encoded.
     */
    public static String applyPlaceholders(String text, String appName, String userName, String inviteUrl,
                                           Map<String, Object> linkParams, boolean urlEncode) {
        if (text == null) {
            return null;
        }
        String result = replace(text, PLACEHOLDER_APP_NAME, appName, urlEncode);
        result = replace(result, PLACEHOLDER_USER_NAME, userName, urlEncode);
        result = replace(result, PLACEHOLDER_INVITE_URL, inviteUrl, urlEncode);
        if (linkParams != null) {
            for (Map.Entry<String, Object> entry : linkParams.entrySet()) {
                if (entry.getValue() instanceof String) {
                    result = replace(result, "[" + entry.getKey() + "]", (String) entry.getValue(), urlEncode);
                }
            }
        }
        return result;
    }

    private static String replace(String text, String placeholder, String value, boolean urlEncode) {
        if (!text.contains(placeholder)) {
            return text;
        }
        String replacement = value == null ? "" : value;
        if (urlEncode) {
            try {
                replacement = URLEncoder.encode(replacement, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return text.replace(placeholder, replacement);
    }
}
