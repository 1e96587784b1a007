package im.getsocial.sdk.invites.internal.attribution;

import im.getsocial.sdk.internal.config.ConfigReader;
import im.getsocial.sdk.internal.config.MetaDataKey;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.session.model.SessionInitRequest;
import im.getsocial.sdk.invites.deferred.FacebookReferrerFetcher;
import im.getsocial.sdk.invites.deferred.GoogleReferrerFetcher;

/**
 * Builds the app-open part of the init request. On first launch the deferred referrers (Facebook
 * deferred app link unless disabled in the config, Play install referrer) are fetched first and
 * sent for matching. The app open is kept until the init response has been handled (clear), so a
 * retried init sends the same data without fetching again.
 */
public final class PendingAppOpen {

    private static SessionInitRequest.AppOpen pending;

    @Inject
    ReferralAttribution attribution;
    @Inject
    ConfigReader configReader;

    private PendingAppOpen() {
        Injector.inject(this);
    }

    /**
     * @param fetchDeferredInviteData true on the app's first launch
     */
    public static synchronized SessionInitRequest.AppOpen get(boolean fetchDeferredInviteData) {
        if (pending == null) {
            final PendingAppOpen deps = new PendingAppOpen();
            if (fetchDeferredInviteData) {
                if (!deps.configReader.getBoolean(MetaDataKey.DISABLE_FACEBOOK_REFERRAL_CHECK, false)) {
                    FacebookReferrerFetcher.fetch();
                }
                GoogleReferrerFetcher.fetch();
            }
            final SessionInitRequest.AppOpen appOpen = new SessionInitRequest.AppOpen();
            appOpen.firstLaunch = fetchDeferredInviteData;
            appOpen.sources = deps.attribution.getPendingSources();
            appOpen.customData = deps.attribution.getDeviceInfo();
            pending = appOpen;
        }
        return pending;
    }

    /**
     * Called once the init response was handled: the referrers sent with it have been matched.
     */
    public static synchronized void clear() {
        if (pending != null) {
            new PendingAppOpen().attribution.clearPendingSources();
        }
        pending = null;
    }
}
