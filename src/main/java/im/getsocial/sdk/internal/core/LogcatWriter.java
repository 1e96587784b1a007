package im.getsocial.sdk.internal.core;

import android.util.Log;

/**
 * Writes log lines to the device log.
 */
public class LogcatWriter implements LogWriter {

    @Override
    public void write(final int level, final String tag, final String message) {
        Log.println(level, tag, message);
    }
}
