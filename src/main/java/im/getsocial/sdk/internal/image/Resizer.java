package im.getsocial.sdk.internal.image;

import android.graphics.Bitmap;

/**
 * The size a loaded image is downloaded at and scaled to.
 */
public interface Resizer {
    int getWidth();

    int getHeight();

    Bitmap resize(Bitmap bitmap);
}
