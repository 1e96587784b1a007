/*
 * Wraps Validators checks as deferred lambdas and runs them in sequence, folding each into one
 * Result that starts as success; a failed result is logged as a warning and returned.
 */
package im.getsocial.sdk.internal.validation;

import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.util.Validators;

public interface Validation extends Checkable<Result> {

    Logger _log = LoggerFactory.getLogger(Validation.class);

    /**
     * With no checks the result stays success and nothing is logged.
     */
    static Result validate(Validation... checks) {
        Result result = Result.success();
        for (Validation check : checks) {
            result = result.then(check::call);
        }
        if (!result.isValid()) {
            _log.warn(result.getError().getMessage());
        }
        return result;
    }

    static Validation isNotNull(final Object value, final String name) {
        return () -> Validators.Results.result(Validators.isNotNull(value), name);
    }

    /**
     * The value is supplied lazily and read only when the check runs.
     */
    static Validation isNotNullOrEmpty(final Checkable<String> value, final String name) {
        return () -> Validators.Results.result(Validators.isNotEmpty(value.call()), name + " can not be null or empty");
    }
}
