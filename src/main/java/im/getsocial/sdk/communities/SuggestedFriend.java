package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * Always unverified, because the super call passes false.
 */
public class SuggestedFriend extends User {
    private final int mutualFriendsCount;

    public SuggestedFriend(String userId, String displayName, String avatarUrl, Map<String, String> identities, Map<String, String> publicProperties, int mutualFriendsCount) {
        super(userId, displayName, avatarUrl, identities, publicProperties, false);
        // Stored as given, with no range check.
        this.mutualFriendsCount = mutualFriendsCount;
    }

    /**
     * The number of mutual friends between the current user and the suggested one
     *
     * @return the number of mutual friends
     */
    public int getMutualFriendsCount() {
        return mutualFriendsCount;
    }
}
