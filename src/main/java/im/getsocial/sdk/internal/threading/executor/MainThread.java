package im.getsocial.sdk.internal.threading.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the app's main thread, posted to the main looper.
 */
public class MainThread {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void runOnMainThread(final Runnable runnable) {
        handler.post(runnable);
    }
}
