package im.getsocial.sdk.communities;

import java.util.Collections;
import java.util.Map;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

/**
 * The class for representing users in GetSocial system.
 */
public class User {
    /**
     * Used by getBanInfo to log expiry values that cannot be parsed.
     */
    private static final Logger logger = LoggerFactory.getLogger(User.class);
    /**
     * Reserved GetSocial user ID which represents the GetSocial application itself.
     */
    public static final String APPLICATION_ID = "app";

    protected String id;

    protected String displayName;

    protected String avatarUrl;

    protected Map<String, String> identities;

    protected Map<String, String> publicProperties;

    /**
     * Package-private so UserBridge can fill it; null means no ban data at all.
     */
    Map<String, String> banData;

    private final boolean verified;

    public User(String userId, String displayName, String avatarUrl, Map<String, String> identities, Map<String, String> publicProperties, boolean isVerified) {
        this.id = userId;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.identities = identities;
        this.publicProperties = publicProperties;
        this.verified = isVerified;
    }

    /**
     * Map containing available identities of the user.
     *
     * @return map of identities where key = provider type, value = identity id by the provider
     */
    public Map<String, String> getIdentities() {
        // Returns the live map, not a copy.
        return identities;
    }

    /**
     * A string uniquely identifying user in GetSocial system.
     *
     * @return the user's identity value
     */
    public String getId() {
        return id;
    }

    /**
     * Map containing properties of the user that can be seen by all other users.
     *
     * @return the user's public properties
     */
    public Map<String, String> getPublicProperties() {
        // A read-only view that still shows later changes to the backing map; publicProperties
        // must be non-null.
        return Collections.unmodifiableMap(publicProperties);
    }

    /**
     * Display name of the user to display in the UI.
     *
     * @return the user's display name
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * URL of user's avatar.
     *
     * @return the URL of the user's avatar
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Indicates whether the user is anonymous or registered in GetSocial.
     *
     * @return true if the user is anonymous, false otherwise
     */
    public boolean isAnonymous() {
        // A user with no identities counts as anonymous; identities must be non-null here.
        return getIdentities().isEmpty();
    }

    /**
     * Returns whether user is verified or not.
     *
     * @return true if the user is verified, false otherwise
     */
    public boolean isVerified() {
        return verified;
    }

    /**
     * Indicates whether the user is GetSocial Application.
     *
     * @return true if the user is GetSocial Application, false otherwise
     */
    public boolean isApp() {
        // Written as constant.equals so a null id gives false and does not throw.
        return APPLICATION_ID.equals(getId());
    }

    /**
     * Gets information about user ban if applicable.
     *
     * @return the ban info or null if the user is not banned
     */
    public BanInfo getBanInfo() {
        // Returns null in three cases: no ban data, no "ban_expiry" key, or an expiry that does
        // not parse as a long. For example, "abc" is logged and then gives null.
        if (banData == null) {
            return null;
        }
        String expiryValue = banData.get("ban_expiry");
        if (expiryValue == null) {
            return null;
        }
        try {
            long expiry = Long.parseLong(expiryValue);
            // "ban_reason" may be absent, and then the BanInfo reason is null.
            return new BanInfo(expiry, banData.get("ban_reason"));
        } catch (Exception e) {
            logger.log("Invalid expiry date: " + expiryValue);
            logger.log(e);
            return null;
        }
    }

    @Override
    public String toString() {
        // Calls getBanInfo, so printing a user with a malformed expiry also writes log entries.
        return
                "PublicUser{" +
                        ", _userId='" + id + '\'' +
                        "\n, _displayName='" + displayName + '\'' +
                        "\n, _avatarUrl='" + avatarUrl + '\'' +
                        "\n, _identities=" + identities +
                        "\n, _publicProperties=" + publicProperties +
                        "\n, _banInfo=" + getBanInfo() +
                        "\n}";
    }
}
