package im.getsocial.sdk.internal.config.util;

import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.util.Validators;

/**
 * Argument checks that yield a Result: a false condition fails with error 204 and the message.
 */
public final class Check {

    public static final class Argument {

        public static Result isTrue(final boolean condition, final String message) {
            return Validators.Results.check(condition, message);
        }

        private Argument() {
        }
    }

    private Check() {
    }
}
