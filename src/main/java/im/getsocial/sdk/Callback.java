package im.getsocial.sdk;

/**
 * Receives the result of an asynchronous call that succeeded.
 *
 * @param <T> type of the result.
 */
public interface Callback<T> {

    /**
     * Called on the main thread with the result.
     *
     * @param result the result.
     */
    void onSuccess(T result);
}
