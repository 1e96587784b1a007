/*
 * Null and empty checks for objects and strings, plus a Results helper that turns a boolean
 * condition into a Result that fails with ILLEGAL_ARGUMENT and the given message.
 */
package im.getsocial.sdk.internal.util;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.Result;

public final class Validators {

    public static boolean isNotNull(final Object object) {
        return object != null;
    }

    public static boolean isNotEmpty(final String string) {
        return !isEmpty(string);
    }

    public static boolean isPresent(final String string) {
        return isNotEmpty(string);
    }

    public static boolean isNullOrEmpty(final String string) {
        return isEmpty(string);
    }

    /**
     * Null and the zero-length string both count as empty; a string of spaces does not, so " "
     * passes isNotEmpty.
     */
    public static boolean isEmpty(final String string) {
        return string == null || string.isEmpty();
    }

    public static final class Results {

        /**
         * Example: check(name != null, "Name is required") with a null name returns a failure
         * carrying ILLEGAL_ARGUMENT and that text; a true condition returns Result.success().
         */
        public static Result check(final boolean condition, final String message) {
            if (!condition) {
                return Result.failure(new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, message));
            }
            return Result.success();
        }

        public static Result result(final boolean condition, final String message) {
            return check(condition, message);
        }

        private Results() {

        }
    }

    public static final class Constants {

        private Constants() {

        }
    }

    public static final class Messages {

        private Messages() {

        }
    }

    private Validators() {
    }
}
