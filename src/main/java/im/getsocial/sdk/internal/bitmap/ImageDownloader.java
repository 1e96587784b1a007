package im.getsocial.sdk.internal.bitmap;

import android.graphics.Bitmap;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;

/**
 * Fetches the image at a URL as a Bitmap, decoded at about the required size (0 = full size).
 */
public interface ImageDownloader {
    void download(String url, int requiredWidth, int requiredHeight, Callback<Bitmap> callback, FailureCallback failureCallback);
}
