package im.getsocial.sdk.internal.image.scheduling;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread, where image views may be touched.
 */
public final class MainThreadScheduler implements Scheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void schedule(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void schedule(Runnable runnable, long delayMs) {
        handler.postDelayed(runnable, delayMs);
    }
}
