package im.getsocial.sdk.internal.image;

import android.graphics.Bitmap;

/**
 * Changes a loaded image (e.g. crops or rounds it) before it is delivered; returns a new bitmap.
 */
public interface Transformation {
    Bitmap transform(Bitmap bitmap);
}
