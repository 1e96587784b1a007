package im.getsocial.sdk.invites;

import java.util.Collections;
import java.util.Map;

/**
 * The invite a user came through: its token, who sent it over which channel, and the link
 * parameters it carried.
 */
public final class ReferralData {
    private final String token;
    private final String referrerUserId;
    private final String referrerChannelId;
    private final boolean firstMatch;
    private final boolean guaranteedMatch;
    private final Map<String, String> linkParams;
    private final Map<String, String> originalLinkParams;

    public ReferralData(String token, String referrerUserId, String referrerChannelId, boolean firstMatch,
                        boolean guaranteedMatch, Map<String, String> linkParams, Map<String, String> originalLinkParams) {
        this.token = token;
        this.referrerUserId = referrerUserId;
        this.referrerChannelId = referrerChannelId;
        this.firstMatch = firstMatch;
        this.guaranteedMatch = guaranteedMatch;
        this.linkParams = linkParams;
        this.originalLinkParams = originalLinkParams;
    }

    public String getToken() {
        return token;
    }

    public String getReferrerUserId() {
        return referrerUserId;
    }

    public String getReferrerChannelId() {
        return referrerChannelId;
    }

    /**
     * @return true the first time this install matched the invite.
     */
    public boolean isFirstMatch() {
        return firstMatch;
    }

    /**
     * @return true when the invite was matched exactly by its token.
     */
    public boolean isGuaranteedMatch() {
        return guaranteedMatch;
    }

    public Map<String, String> getLinkParams() {
        return Collections.unmodifiableMap(linkParams);
    }

    public Map<String, String> getOriginalLinkParams() {
        return Collections.unmodifiableMap(originalLinkParams);
    }

    @Override
    public String toString() {
        return "ReferralData{token='" + token + "', referrerUserId='" + referrerUserId + "', referrerChannelId='" + referrerChannelId
                + "', firstMatch=" + firstMatch + ", guaranteedMatch=" + guaranteedMatch + ", linkParams=" + linkParams
                + ", originalLinkParams=" + originalLinkParams + "}";
    }
}
