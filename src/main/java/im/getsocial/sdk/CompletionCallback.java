package im.getsocial.sdk;

/**
 * Told that an asynchronous call with no result succeeded.
 */
public interface CompletionCallback {

    /**
     * Called on the main thread once the call has completed.
     */
    void onSuccess();
}
