/*
 * Checks ImageLoader end to end against a StubServer. A red PNG is uploaded over HTTP, then loaded
 * resized and passed through two chained transformations. After the server stops, the bitmap is
 * served from the cache and put into an ImageView. Further tests show a bitmap from a
 * caller-supplied cache being replaced by a newer download, and a failed download reaching the
 * failure callback.
 */
package im.getsocial.sdk.internal.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.StandIn;
import im.getsocial.sdk.internal.image.cache.BitmapCache;
import im.getsocial.sdk.internal.image.cache.LruBitmapCache;
import im.getsocial.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // Every URL below is built from server.url(), so the tests never depend on a fixed
        // address.
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        // The first test also stops the server partway through, so stop runs a second time here
        // for that test.
        server.stop();
    }

    @Test
    public void loadsAnUploadedImageResizedTransformedAndCached() throws IOException {
        // The picture is 40x20 and all red, so a 20x20 result shows the resize changed both the
        // size and the aspect.
        final Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        final String url = upload(picture);

        // Each transformation copies its input with mutable set to true, because setPixel needs a
        // mutable bitmap. Both marks surviving shows that the second transformation receives the
        // first one's result.
        final ImageLoader loader = ImageLoader.of(url).resize(20, 20).transform(bitmap -> {
            final Bitmap blue = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            blue.setPixel(0, 0, Color.BLUE);
            return blue;
        }).transform(bitmap -> {
            final Bitmap green = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            green.setPixel(1, 0, Color.GREEN);
            return green;
        });
        // StandIn.value returns the bitmap that load hands to its success callback.
        final Bitmap loaded = StandIn.<Bitmap>value(loader::load);
        assertEquals(20, loaded.getWidth());
        assertEquals(20, loaded.getHeight());
        assertEquals(Color.BLUE, loaded.getPixel(0, 0));
        assertEquals(Color.GREEN, loaded.getPixel(1, 0));
        // The pixel (10,10) is neither of the two marked pixels, so it still carries the uploaded
        // red.
        assertEquals(Color.RED, loaded.getPixel(10, 10));

        // cached, and not recycled by the transformations: with the stand-in gone, no request
        // could succeed
        server.stop();
        // A plain loader for the same URL gets a 20x20 bitmap with red at (0,0). So the cache
        // holds the resized bitmap from before the transformations, which worked on copies and
        // left it unrecycled.
        final Bitmap again = StandIn.<Bitmap>value(ImageLoader.of(url)::load);
        assertFalse(again.isRecycled());
        assertEquals(20, again.getWidth());
        assertEquals(Color.RED, again.getPixel(0, 0));

        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.of(url).into(view);
        // The drawable is not checked right after into, so the test waits until into has set it.
        StandIn.await(() -> view.getDrawable() != null);
        // assertSame requires into to show the very Bitmap object held in the cache, not a fresh
        // decode.
        assertSame(again, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void aNewerDownloadReplacesTheImageShownFromASuppliedCache() throws IOException {
        final Bitmap fresh = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        fresh.eraseColor(Color.RED);
        final String url = upload(fresh);
        final Bitmap old = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        old.eraseColor(Color.BLUE);
        final BitmapCache cache = new LruBitmapCache();
        // The cache already holds a blue 4x4 bitmap under the same URL that serves the red upload,
        // so the colour tells the two apart.
        cache.put(url, old);

        final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.of(url).cache(cache).into(view);
        // This assertion comes right after into, so the cached bitmap is shown before any download
        // completes.
        assertSame(old, ((BitmapDrawable) view.getDrawable()).getBitmap());

        // Advancing the main looper by 300 ms of virtual time lets delayed main-thread work run.
        // The test then waits until the downloaded red bitmap has replaced the blue one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandIn.await(() -> ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
    }

    @Test
    public void aDownloadErrorReachesTheFailureCallback() {
        // No upload returned this path, so load fails. StandIn.error gives the error passed to the
        // failure callback, and its message must name the requested path.
        final GetSocialError error = StandIn.<Bitmap>error(ImageLoader.of(server.url() + "media/none")::load);
        assertTrue(error.getMessage().contains("media/none"));
    }

    /** Posts the picture as PNG to the stand-in's upload path; returns the URL it is served from. */
    private String upload(final Bitmap picture) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "upload").openConnection();
        // Setting doOutput to true is needed before getOutputStream, so that the POST can carry
        // the PNG body.
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "image/png");
        try (OutputStream out = connection.getOutputStream()) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The response body is decoded as UTF-8 and taken whole as the image URL.
        try (InputStream in = connection.getInputStream()) {
            final ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8.name());
        }
    }
}
