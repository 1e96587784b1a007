// Stand-in for com.facebook.applinks.AppLinkData of the Facebook Android SDK: a deferred app link comes
// from Facebook's ad attribution service, which can't be reached here. Only the members the SDK calls;
// it reports that there is no deferred app link.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public final class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
