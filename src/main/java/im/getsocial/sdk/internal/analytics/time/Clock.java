package im.getsocial.sdk.internal.analytics.time;

import java.util.concurrent.TimeUnit;

/**
 * Wall-clock time in whole seconds, the unit of the app session timestamps and their timeout.
 */
public class Clock {

    public long now() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }
}
