/*
 * Loads a bitmap by URL and hands it either to a pair of callbacks or into an ImageView, with one
 * downloader, memory cache and scheduler held in static fields and shared by every loader. A
 * loader is built with of(), optionally given resize(), transform() and cache(), and then finished
 * with load() or into(). load() tries the memory cache, otherwise downloads and resizes, stores
 * the result and passes it to deliver(). deliver() runs the transformations and posts the
 * callback. For views, a static pending map records the URL each view currently wants, and each
 * posted result is checked against it so that stale results are dropped.
 */
package im.getsocial.sdk.internal.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.errors.ErrorMapper;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.image.cache.BitmapCache;
import im.getsocial.sdk.internal.image.cache.LruBitmapCache;
import im.getsocial.sdk.internal.bitmap.BitmapDownloader;
import im.getsocial.sdk.internal.bitmap.ImageDownloader;
import im.getsocial.sdk.internal.image.scheduling.MainThreadScheduler;
import im.getsocial.sdk.internal.image.scheduling.Scheduler;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ImageLoader {

    private static final Logger logger = LoggerFactory.getLogger(ImageLoader.class);
    /**
     * WeakReference does not override equals, so a fresh reference to the same view is a different
     * key; all lookups therefore scan the entries and compare referents by identity.
     */
    private static final Map<WeakReference<ImageView>, String> pending = new HashMap<>();

    /**
     * Shared by every loader in the process; hasCache() treats a null memoryCache as caching
     * disabled.
     */
    private static ImageDownloader downloader = new BitmapDownloader();
    private static BitmapCache memoryCache = new LruBitmapCache();
    private static Scheduler scheduler = new MainThreadScheduler();

    private final String url;

    /**
     * A HashSet, so transformations that are equal collapse into one, and they run in the set's
     * iteration order rather than the order they were added.
     */
    private final Set<Transformation> transformations = new HashSet<>();

    /**
     * These stay 0 when the loader comes from of(url); they are passed to the downloader as the
     * requested size unless a resizer overrides them in load().
     */
    private int width;
    private int height;
    private Resizer resizer;

    private Callback<Bitmap> successCallback;
    private FailureCallback failureCallback;

    /**
     * An optional per-loader cache, separate from the shared memory cache; into() shows its entry
     * at once while a fresh download runs.
     */
    private BitmapCache cache;
    private boolean shownFromCache;

    private ImageLoader(String url) {
        this.url = url;
    }

    private ImageLoader(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Dropping the view's entry makes any in-flight callback for it find the view not pending, so
     * nothing is drawn into it.
     */
    public static void cancel(ImageView imageView) {
        removeFor(new WeakReference<>(imageView));
    }

    public static ImageLoader of(String url) {
        return new ImageLoader(url);
    }

    public static ImageLoader of(String url, int width, int height) {
        return new ImageLoader(url, width, height);
    }

    private static void schedule(Runnable runnable) {
        scheduler.schedule(runnable);
    }

    /**
     * Removing first keeps at most one entry per view, so a later into() on the same view replaces
     * the URL it waits for.
     */
    private static void register(WeakReference<ImageView> target, String url) {
        removeFor(target);
        pending.put(target, url);
    }

    /**
     * Returns at once if the view is already collected. Otherwise it prunes collected entries it
     * passes and stops at the first entry for the same view, so entries after it are left
     * unscanned.
     */
    private static void removeFor(WeakReference<ImageView> target) {
        ImageView imageView = target.get();
        if (imageView == null) {
            return;
        }

        Iterator<Map.Entry<WeakReference<ImageView>, String>> iterator = pending.entrySet().iterator();
        while (iterator.hasNext()) {
            ImageView curImageView = iterator.next().getKey().get();
            if (curImageView == null) {
                iterator.remove();
            } else if (sameView(curImageView, imageView)) {
                iterator.remove();
                return;
            }
        }
    }

    /**
     * Returns false for a collected view, so callbacks that check it never touch a view that is
     * gone.
     */
    private static boolean isPending(WeakReference<ImageView> target, String url) {
        ImageView imageView = target.get();
        if (imageView == null) {
            return false;
        }

        Iterator<Map.Entry<WeakReference<ImageView>, String>> iterator = pending.entrySet().iterator();
        // Pending when an entry holds the same ImageView and the same URL; entries of collected views are dropped.
        while (iterator.hasNext()) {
            Map.Entry<WeakReference<ImageView>, String> entry = iterator.next();
            ImageView curImageView = entry.getKey().get();
            String curUrl = entry.getValue();
            if (curImageView == null) {
                iterator.remove();
            } else {
                if (sameView(curImageView, imageView) && url.equals(curUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Views match only by identity, not by equals.
     */
    private static boolean sameView(ImageView v1, ImageView v2) {
        if (v1 == v2) {
            return true;
        }
        return false;
    }

    /**
     * Each call replaces any earlier resizer; only the last size given applies.
     */
    public final ImageLoader resize(int width, int height) {
        this.resizer = new ImageSize(width, height);
        return this;
    }

    public final ImageLoader transform(Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public final ImageLoader cache(BitmapCache cache) {
        this.cache = cache;
        return this;
    }

    /**
     * A memory-cache hit is delivered straight away, skipping download, resizing and the supplied
     * cache.
     */
    public final void load(Callback<Bitmap> onSuccess, FailureCallback onFailure) {
        successCallback = onSuccess;
        failureCallback = onFailure;

        if (hasCache() && memoryCache.contains(url)) {
            deliver(memoryCache.get(url));

            return;
        }
        // The resizer's size replaces the requested width and height sent to the downloader.
        if (resizer != null) {
            width = resizer.getWidth();
            height = resizer.getHeight();
        }
        downloader.download(url, width, height, bitmap -> {
            Bitmap result = bitmap;
            // Resizes only when the downloaded size differs from the target: for a 100x100
            // resizer, a 100x80 result is resized, while a 100x100 result is kept as is.
            if (resizer != null && (bitmap.getWidth() != ImageLoader.this.resizer.getWidth() || bitmap.getHeight() != ImageLoader.this.resizer.getHeight())) {
                result = resizer.resize(result);
            }
            // The memory cache stores the resized bitmap before transformations, so a later hit is
            // transformed again by deliver().
            if (hasCache()) {
                memoryCache.put(url, result);
            }
            // The supplied cache keeps the bitmap as downloaded.
            if (cache != null) {
                cache.put(url, bitmap);
            }
            deliver(result);
        }, error -> {
            // Out-of-memory errors empty the shared memory cache before the failure is reported.
            if (error.getCode() == ErrorCode.OOM) {
                memoryCache.clear();
            }
            fail(error);
        });
    }

    public final void into(ImageView imageView, Drawable placeholder) {
        WeakReference<ImageView> curTarget = new WeakReference<>(imageView);
        if (isPending(curTarget, url)) {
            // This view is already waiting for this URL.
            return;
        }

        register(curTarget, url);

        // When the shared memory cache holds the URL, there is no placeholder and no delay: load()
        // delivers the cached bitmap through the scheduler.
        if (hasCache() && memoryCache.contains(url)) {
            load(bitmap -> {
                ImageView target = curTarget.get();
                // The view may have been cancelled or given another URL since register(), so the
                // bitmap is set only if this URL is still its pending one.
                if (isPending(curTarget, url)) {
                    target.setImageBitmap(bitmap);
                }
            }, error -> {
                ImageView target = curTarget.get();
                if (isPending(curTarget, url)) {
                    logger.error("Failed to load " + url + " into " + target);
                    // The entry is dropped before the placeholder is shown, so no later callback
                    // for this request draws into the view.
                    removeFor(curTarget);
                    target.setImageDrawable(placeholder);
                }
            });
        } else {
            // A hit in the supplied cache is shown at once and marked, so the fresh download is
            // compared with it instead of fading in.
            if (cache != null && cache.contains(url)) {
                imageView.setImageBitmap(cache.get(url));
                shownFromCache = true;
            } else {
                // The placeholder is null when into(imageView) was used.
                imageView.setImageDrawable(placeholder);
            }
            // The download replaces the cached image in the supplied cache, so the shown one is kept
            // here to compare with.
            final Bitmap shown = shownFromCache ? cache.get(url) : null;
            // The download is deferred, and the view is checked again when it runs, so a view
            // cancelled or rebound in the meantime starts no download.
            scheduler.schedule(() -> {
                if (!isPending(curTarget, url)) {
                    return;
                }
                load(bitmap -> {
                    // Bitmap.sameAs compares size, config and pixels; an identical fresh image is
                    // not set again.
                    if (shownFromCache) {
                        if (bitmap.sameAs(shown)) {
                            return;
                        }
                    }

                    ImageView target = curTarget.get();
                    if (isPending(curTarget, url)) {
                        // Replacing a cached image happens without animation; replacing a
                        // placeholder fades the bitmap in over 200 ms.
                        if (shownFromCache) {
                            target.setImageBitmap(bitmap);
                        } else {
                            Animation fadeIn = AnimationUtils.loadAnimation(target.getContext(), android.R.anim.fade_in);
                            fadeIn.setDuration(200L);
                            target.setImageBitmap(bitmap);
                            target.startAnimation(fadeIn);
                        }
                    }
                }, error -> {
                    ImageView target = curTarget.get();
                    if (isPending(curTarget, url)) {
                        logger.error("Failed to load " + URLDecoder.decode(url) + " into " + target);
                        // On failure the view keeps whatever it shows, either the cached image or
                        // the placeholder; only its pending entry is dropped.
                        removeFor(curTarget);
                    }
                });
            }, 300);
        }
    }

    public final void into(ImageView imageView) {
        into(imageView, null);
    }

    private static boolean hasCache() {
        return memoryCache != null;
    }

    /**
     * With transformations A and B and the memory cache on, the source passes through A untouched,
     * A's output is recycled after B, and B's output is delivered; with the cache off, the source
     * is recycled too.
     */
    private void deliver(Bitmap bitmap) {
        try {
            Bitmap transformed = bitmap;
            boolean isFirst = true;
            for (Transformation transformation : transformations) {
                Bitmap tmp = transformation.transform(transformed);
                if (!isFirst || !hasCache()) {
                    // The input of this pass is recycled, except the source bitmap on the first pass
                    // while the memory cache (which holds it) is enabled.
                    transformed.recycle();
                } else {
                    isFirst = false;
                }
                transformed = tmp;
            }
            final Bitmap bmp = transformed;
            // Success is posted through the scheduler, and both callbacks are then released.
            schedule(() -> {
                successCallback.onSuccess(bmp);
                successCallback = null;
                failureCallback = null;
            });
        } catch (Exception e) {
            // Exceptions raised while transforming are mapped to a GetSocialError and reported
            // through fail().
            fail(ErrorMapper.map(e));
        } catch (OutOfMemoryError e) {
            // On out of memory, clear the memory cache.
            memoryCache.clear();
            fail(new GetSocialError(ErrorCode.OOM, e.getMessage()));
        }
    }

    /**
     * Posts the failure through the scheduler and then releases both callbacks, as deliver() does
     * on success.
     */
    private void fail(final GetSocialError getSocialError) {
        schedule(() -> {
            failureCallback.onFailure(getSocialError);
            failureCallback = null;
            successCallback = null;
        });
    }
}
