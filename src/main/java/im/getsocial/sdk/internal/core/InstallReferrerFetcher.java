package im.getsocial.sdk.internal.core;

import java.util.Map;

/**
 * Fetches the Play install referrer of the app's installation.
 */
public interface InstallReferrerFetcher {

    interface ReferrerListener {
        /**
         * @param referrer the referrer under ReferrerKeys (url, install begin and referrer click
         *                 timestamps in seconds), or null when there is none
         */
        void onReferrer(Map<String, String> referrer);
    }

    void fetchReferrer(ReferrerListener listener);
}
