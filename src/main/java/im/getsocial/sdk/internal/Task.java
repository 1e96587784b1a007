package im.getsocial.sdk.internal;

import im.getsocial.sdk.GetSocialError;

/**
 * The outcome of a remote call, under the name HadesApi gives it: an AsyncResult that stays a Task
 * when its value is mapped.
 */
public class Task<T> extends AsyncResult<T> {

    private Task(final T value, final GetSocialError error) {
        super(value, error);
    }

    public static <T> Task<T> success(final T value) {
        return new Task<>(value, null);
    }

    public static <T> Task<T> failure(final GetSocialError error) {
        return new Task<>(null, error);
    }

    @Override
    public <R> Task<R> map(final Mapper<? super T, ? extends R> mapper) {
        if (!isSuccess()) {
            return failure(getError());
        }
        return success(mapper.map(getValue()));
    }
}
