/*
 * Downloads an image over HTTP on a shared pool of 20 threads, decodes it scaled down toward a
 * requested size, and reports the result through callbacks. The whole body is read into memory and
 * decoded twice: first only for bounds, to choose a power-of-two sample size, then in full. Both
 * callbacks are invoked from the pool thread that did the work.
 */
package im.getsocial.sdk.internal.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.errors.ErrorMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BitmapDownloader implements ImageDownloader {

  /**
   * Shared by all instances; download only queues work and returns at once.
   */
  private static final Executor executor = Executors.newFixedThreadPool(20);

  private static void copy(InputStream input, OutputStream output) {
    try {
      // Copies in 256-byte chunks until read returns -1 at end of stream.
      byte[] buffer = new byte[256];

      int read;
      while (-1 != (read = input.read(buffer))) {
        output.write(buffer, 0, read);
      }

    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public final void download(final String url, final int requiredWidth, final int requiredHeight,
      final Callback<Bitmap> callback, final FailureCallback failureCallback) {
    executor.execute(new Runnable() {
      public void run() {
        try {
          URL imageUrl = new URL(url);
          HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
          connection.setDoInput(true);
          connection.setUseCaches(true);
          connection.connect();

          // Try-with-resources closes both streams even when decoding fails.
          try (InputStream inputStream = connection.getInputStream();
              ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            copy(inputStream, outputStream);
            byte[] bytes = outputStream.toByteArray();

            // First pass only reads the image bounds to pick a sample size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // A null config lets the decoder choose the pixel format.
            options.inPreferredConfig = null;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            options.inSampleSize = calculateInSampleSize(options, requiredWidth, requiredHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // decodeByteArray returns null when the bytes are not a decodable image.
            if (bitmap == null) {
              failureCallback.onFailure(new GetSocialError(ErrorCode.UNKNOWN, "Failed to create image"));
            } else {
              callback.onSuccess(bitmap);
            }
          }
        } catch (IOException e) {
          failureCallback.onFailure(ErrorMapper.map(e));
        } catch (OutOfMemoryError e) {
          // Memory exhaustion while decoding is reported as an OOM error instead of leaving the
          // thread.
          failureCallback.onFailure(new GetSocialError(ErrorCode.OOM, e.getMessage()));
        }
      }
    });
  }

  // Largest power of two that keeps both halved sides at or above the requested size.
  private static int calculateInSampleSize(BitmapFactory.Options options, int requiredWidth, int requiredHeight) {
    int sampleSize = 1;
    int width = options.outWidth;
    int height = options.outHeight;
    // A zero required side means no scaling. For example, a 2000x1000 image with 400x300 required
    // gives halves of 1000x500. Sample 1 passes (500≥300, 1000≥400) and becomes 2; then 500/2 =
    // 250 < 300 stops the loop, returning 2.
    if ((height > requiredHeight || width > requiredWidth) && (requiredWidth != 0 && requiredHeight != 0)) {
      int halfWidth = width / 2;
      int halfHeight;
      for (halfHeight = height / 2; halfHeight / sampleSize >= requiredHeight && halfWidth / sampleSize >= requiredWidth; sampleSize <<= 1) {
        ;
      }

      return sampleSize;
    } else {
      return 1;
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Same unchecked, erased cast as elsewhere: the original throwable leaves unchanged.
    throw (T) thrown;
  }

}
