package im.getsocial.sdk.internal.util;

import java.util.Date;

/**
 * Copies of mutable Dates, so a caller's later change does not reach the holder.
 */
public final class DateCopier {

    private DateCopier() {
    }

    /**
     * A new Date with the same time; null stays null.
     */
    public static Date copy(final Date date) {
        return date == null ? null : new Date(date.getTime());
    }
}
