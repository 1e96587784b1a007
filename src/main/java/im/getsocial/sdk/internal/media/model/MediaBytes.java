package im.getsocial.sdk.internal.media.model;

import im.getsocial.sdk.internal.model.MediaType;

/**
 * Media bytes waiting for upload, with the kind of media they hold.
 */
public final class MediaBytes {
    private final byte[] bytes;
    private final MediaType type;

    public MediaBytes(byte[] bytes, MediaType type) {
        this.bytes = bytes;
        this.type = type;
    }

    /**
     * Null for null. The type is read from the leading bytes: the PNG, JPEG, GIF, WebP and BMP
     * signatures are images, anything else is taken as video.
     */
    public static MediaBytes fromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return new MediaBytes(bytes, isImage(bytes) ? MediaType.IMAGE : MediaType.VIDEO);
    }

    static boolean isImage(byte[] b) {
        return startsWith(b, 0, 0x89, 'P', 'N', 'G')
                || startsWith(b, 0, 0xFF, 0xD8, 0xFF)
                || startsWith(b, 0, 'G', 'I', 'F', '8')
                || (startsWith(b, 0, 'R', 'I', 'F', 'F') && startsWith(b, 8, 'W', 'E', 'B', 'P'))
                || startsWith(b, 0, 'B', 'M');
    }

    private static boolean startsWith(byte[] b, int offset, int... signature) {
        if (b.length < offset + signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if ((b[offset + i] & 0xFF) != signature[i]) {
                return false;
            }
        }
        return true;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public MediaType getType() {
        return type;
    }
}
