package im.getsocial.sdk;

/**
 * Told that an asynchronous call failed.
 */
public interface FailureCallback {

    /**
     * Called on the main thread with the reason of the failure.
     *
     * @param error the error.
     */
    void onFailure(GetSocialError error);
}
