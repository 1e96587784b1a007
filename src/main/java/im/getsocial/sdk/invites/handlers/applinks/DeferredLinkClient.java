package im.getsocial.sdk.invites.handlers.applinks;

/**
 * Fetches the deferred app link the app was installed through (Facebook app links).
 */
public interface DeferredLinkClient {

    interface DeferredLinkListener {
        /**
         * @param url the target URL of the deferred app link, or null when there is none
         */
        void onDeferredLink(String url);
    }

    void fetchDeferredAppLinkData(DeferredLinkListener listener);
}
