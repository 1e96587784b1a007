package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/**
 * Outcome of an operation with a value: the value on success, or a failure carrying its error.
 */
public class AsyncResult<T> {

    public interface Mapper<A, B> {
        B map(A value);
    }

    /**
     * Receives the value of a successful result.
     */
    public interface Consumer<T> {
        void accept(T value);
    }

    private final T value;
    private final GetSocialError error;

    protected AsyncResult(final T value, final GetSocialError error) {
        this.value = value;
        this.error = error;
    }

    public static <T> AsyncResult<T> success(final T value) {
        return new AsyncResult<>(value, null);
    }

    public static <T> AsyncResult<T> of(final T value) {
        return success(value);
    }

    public static <T> AsyncResult<T> failure(final GetSocialError error) {
        return new AsyncResult<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T getValue() {
        return value;
    }

    public GetSocialError getError() {
        return error;
    }

    /**
     * Maps the value of a success; a failure keeps its error.
     */
    public <R> AsyncResult<R> map(final Mapper<? super T, ? extends R> mapper) {
        if (!isSuccess()) {
            return failure(error);
        }
        return success(mapper.map(value));
    }

    /**
     * Continues a success with a step that has no value; a failure keeps its error.
     */
    public Result flatMap(final Mapper<? super T, ? extends Result> next) {
        if (!isSuccess()) {
            return Result.failure(error);
        }
        return next.map(value);
    }

    /**
     * Hands the value of a success to the consumer and drops it from the result.
     */
    public Result then(final Consumer<? super T> consumer) {
        if (!isSuccess()) {
            return Result.failure(error);
        }
        consumer.accept(value);
        return Result.success();
    }

    @Override
    public String toString() {
        return isSuccess() ? "AsyncResult{value=" + value + "}" : "AsyncResult{error=" + error + "}";
    }
}
