package im.getsocial.sdk.profile.model;

import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.PrivateUserBridge;

import java.util.Map;

/**
 * What an authentication is made with: the credentials of the user to sign in as (none for a new
 * anonymous user) and the referral data and install referrer of this install.
 */
public final class AttributionInfo {

    private final String userId;
    private final String password;
    private final Map<String, String> referralData;
    private final String installReferrer;

    public AttributionInfo(final String userId, final String password, final Map<String, String> referralData, final String installReferrer) {
        this.userId = userId;
        this.password = password;
        this.referralData = referralData;
        this.installReferrer = installReferrer;
    }

    /**
     * Signs in as that user, e.g. the owner of an identity.
     */
    public AttributionInfo(final PrivateUser user) {
        this(user.getId(), PrivateUserBridge.getPassword(user), null, null);
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public Map<String, String> getReferralData() {
        return referralData;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
