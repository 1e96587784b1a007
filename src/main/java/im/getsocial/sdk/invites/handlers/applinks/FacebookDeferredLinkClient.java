/*
 * Asks the Facebook SDK for the deferred app link the app was installed through and hands its
 * target URL, as a string, to the listener. The Context the fetch needs is injected in the
 * constructor. When the Facebook SDK classes are missing, the listener gets null at once instead
 * of an error.
 */
package im.getsocial.sdk.invites.handlers.applinks;

import android.content.Context;

import com.facebook.applinks.AppLinkData;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

/**
 * DeferredLinkClient over the Facebook SDK's AppLinkData. Without the Facebook SDK in the app there
 * is no deferred link.
 */
public final class FacebookDeferredLinkClient implements DeferredLinkClient {

    private static final Logger log = LoggerFactory.getLogger(FacebookDeferredLinkClient.class);

    @Inject
    Context context;

    public FacebookDeferredLinkClient() {
        Injector.inject(this);
    }

    @Override
    public void fetchDeferredAppLinkData(final DeferredLinkListener listener) {
        try {
            AppLinkData.fetchDeferredAppLinkData(context, new AppLinkData.CompletionHandler() {
                @Override
                public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                    // A null AppLinkData and a link without a target URI both reach the listener
                    // as null.
                    listener.onDeferredLink(appLinkData == null || appLinkData.getTargetUri() == null
                            ? null : appLinkData.getTargetUri().toString());
                }
            });
        } catch (NoClassDefFoundError e) {
            // The listener still gets its answer here, so callers are not left waiting.
            log.info("Facebook SDK is not available, no deferred app link");
            listener.onDeferredLink(null);
        }
    }
}
