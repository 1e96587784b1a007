/*
 * Wraps Android's LruCache with sizes counted in kilobytes, so the capacity and each entry's cost
 * share one unit.
 */
package im.getsocial.sdk.internal.image.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory cache that keeps the most recently used bitmaps within an eighth of the heap.
 */
public final class LruBitmapCache implements BitmapCache {
    private final LruCache<String, Bitmap> cache;

    public LruBitmapCache() {
        // Example: a 256 MB heap is 262144 KB, and 262144 / 8 = 32768 KB of cache.
        this((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    public LruBitmapCache(int maxSizeKb) {
        cache = new LruCache<String, Bitmap>(maxSizeKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // A bitmap under 1 KB counts as 1, so every entry has a nonzero cost.
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    @Override
    public boolean contains(String url) {
        // The read counts as a use, so contains also makes the entry the most recently used.
        return cache.get(url) != null;
    }

    @Override
    public Bitmap get(String url) {
        return cache.get(url);
    }

    @Override
    public void put(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

    @Override
    public void clear() {
        cache.evictAll();
    }
}
