/*
 * Registers one set of lifecycle callbacks at construction and keeps only the last resumed
 * activity. getCurrentActivity returns null before any resume, after that activity pauses, or
 * after it is collected.
 */
package im.getsocial.sdk.internal.lifecycle;

import android.app.Activity;
import android.app.Application;

import im.getsocial.sdk.internal.core.inject.Inject;

import java.lang.ref.WeakReference;

/**
 * Follows the application's activity callbacks; the resumed activity is held weakly and dropped
 * when it pauses.
 */
public class ActivityTrackerImpl implements ActivityTracker {

    /**
     * A weak reference, so a tracked activity can still be garbage collected.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    @Inject
    ActivityTrackerImpl(final Application application) {
        application.registerActivityLifecycleCallbacks(new LifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Identity check: a pause reported for an activity other than the tracked one
                // leaves the tracked reference in place.
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }

    @Override
    public Activity getCurrentActivity() {
        return current.get();
    }
}
