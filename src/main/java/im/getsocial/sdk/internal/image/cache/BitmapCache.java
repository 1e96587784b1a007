/*
 * Lookup by URL string; how long a put bitmap stays retrievable is up to the implementation.
 */
package im.getsocial.sdk.internal.image.cache;

import android.graphics.Bitmap;

/**
 * Bitmaps kept by URL.
 */
public interface BitmapCache {
    boolean contains(String url);

    Bitmap get(String url);

    void put(String url, Bitmap bitmap);

    void clear();
}
