package im.getsocial.sdk.internal.session.model;

import im.getsocial.sdk.internal.config.DeepLinkData;
import im.getsocial.sdk.invites.referrer.ReferralSource;
import im.getsocial.sdk.profile.model.ProfileData;

import java.util.Map;

/**
 * The init request: authentication of the profile and the app open it comes with, in one call.
 */
public final class SessionInitRequest {
    public ProfileData profile;
    public AppOpen appOpen = new AppOpen();

    /**
     * How the app was opened: the data a deferred deep link is matched by, whether this is the
     * first launch, the referrers found, and extra data sent along.
     */
    public static final class AppOpen {
        public DeepLinkData link;
        public boolean firstLaunch;
        public Map<ReferralSource, Map<String, String>> sources;
        public Map<String, String> customData;
    }
}
