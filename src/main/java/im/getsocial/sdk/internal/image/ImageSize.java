/*
 * Holds a fixed target size. Both getters report it, and resize stretches the image to it without
 * keeping the aspect ratio.
 */
package im.getsocial.sdk.internal.image;

import android.graphics.Bitmap;

/**
 * Scales an image to exactly width x height (filtered).
 */
public final class ImageSize implements Resizer {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Bitmap resize(Bitmap bitmap) {
        // A width or height of 0 or less makes createScaledBitmap throw IllegalArgumentException.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
