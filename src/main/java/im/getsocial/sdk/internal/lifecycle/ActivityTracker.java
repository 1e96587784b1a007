package im.getsocial.sdk.internal.lifecycle;

import android.app.Activity;

/**
 * Knows the activity that is in the foreground now, if any.
 */
public interface ActivityTracker {

    Activity getCurrentActivity();
}
