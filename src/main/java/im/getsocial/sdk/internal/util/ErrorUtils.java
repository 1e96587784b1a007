/*
 * Checks an SDK error's code; a null error never matches, so callers need no null check.
 */
package im.getsocial.sdk.internal.util;

import im.getsocial.sdk.GetSocialError;

public final class ErrorUtils {

    public static boolean hasErrorCode(final GetSocialError error, final int code) {
        return error != null && error.getCode() == code;
    }

    private ErrorUtils() {
    }
}
