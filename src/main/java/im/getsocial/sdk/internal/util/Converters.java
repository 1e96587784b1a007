package im.getsocial.sdk.internal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Function;

/**
 * Conversions of media and timestamps: bitmaps and streams to bytes and files, downloads into the cache, and
 * readable times for logs.
 */
public final class Converters {

    private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private Converters() {
    }

    /**
     * Told when a downloaded resource is in the cache: its file Uri, or null if the download failed.
     */
    public interface ResourceLoadedListener {
        void onResourceLoaded(Uri uri);
    }

    /**
     * PNG bytes of the bitmap; null for null.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The bitmap as Base64 PNG, so it can travel in a link parameter.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        final byte[] bytes = toBytes(bitmap);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * A wire time in seconds as UTC ISO-8601, for logs.
     */
    public static String format(long seconds) {
        return formatTimestamp(seconds * 1000L);
    }

    public static String formatTime(long seconds) {
        return format(seconds);
    }

    /**
     * A timestamp in milliseconds as UTC ISO-8601, for logs.
     */
    public static String formatTimestamp(long timestamp) {
        final SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timestamp));
    }

    public static <A, B> List<B> mapList(List<A> input, Function<? super A, ? extends B> mapper) {
        return MapperUtils.mapList(input, mapper);
    }

    public static long toPrimitive(Long value) {
        return MapperUtils.toLong(value);
    }

    /**
     * Writes the bitmap into the app's cache under the given name (PNG or JPEG by request) and
     * returns its Uri; null if it can not be written.
     */
    public static Uri cacheResource(Context context, Bitmap bitmap, boolean png, String fileName) {
        final File file = new File(context.getCacheDir(), fileName);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Downloads the URL into the app's cache on a background thread; the listener gets the file's
     * Uri (null on failure) on the main thread.
     */
    public static void downloadResource(final Context context, final String url, final ResourceLoadedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Uri uri = download(context, url);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResourceLoaded(uri);
                    }
                });
            }
        }).start();
    }

    private static Uri download(Context context, String url) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            in = connection.getInputStream();
            final String name = Uri.parse(url).getLastPathSegment();
            final File file = new File(context.getCacheDir(), "getsocial-" + (name == null ? "resource" : name));
            out = new FileOutputStream(file);
            copy(in, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Everything left in the stream, read to its end.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        final byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * The text drawn white on a rounded dark sticker, sized to fit it.
     */
    public static Bitmap textSticker(String text) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(48f);
        final Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        final int padding = 32;
        final Bitmap sticker = Bitmap.createBitmap(Math.max(1, bounds.width() + 2 * padding), Math.max(1, bounds.height() + 2 * padding),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(sticker);
        final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(Color.argb(200, 0, 0, 0));
        canvas.drawRoundRect(0, 0, sticker.getWidth(), sticker.getHeight(), padding, padding, background);
        canvas.drawText(text, padding - bounds.left, padding - bounds.top, paint);
        return sticker;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
