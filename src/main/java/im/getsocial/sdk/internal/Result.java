package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/**
 * Outcome of an operation without a value: success, or a failure carrying its error.
 */
public final class Result {

    private static final Result SUCCESS = new Result(null);

    private final GetSocialError error;

    private Result(final GetSocialError error) {
        this.error = error;
    }

    public static Result success() {
        return SUCCESS;
    }

    public static Result failure(final GetSocialError error) {
        return new Result(error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public boolean isValid() {
        return isSuccess();
    }

    public GetSocialError getError() {
        return error;
    }

    /**
     * Runs the action only on success; the result stays this one.
     */
    public Result then(final Runnable action) {
        if (isSuccess()) {
            action.run();
        }
        return this;
    }

    public Result ifValid(final Runnable action) {
        return then(action);
    }

    /**
     * Chains the next step: it runs only on success and its result becomes the result.
     */
    public Result then(final Checkable<Result> next) {
        return isSuccess() ? next.call() : this;
    }

    @Override
    public String toString() {
        return isSuccess() ? "Result{success}" : "Result{error=" + error + "}";
    }
}
