package im.getsocial.sdk.communities;

import im.getsocial.sdk.GetSocial;

/**
 * Wraps a UserIdList that is expected to hold exactly one ID; only the first entry is ever read.
 */
public final class UserId {
    private final UserIdList idList;

    public UserId(UserIdList list) {
        this.idList = list;
    }

    /**
     * Creates the userId of GetSocial user
     *
     * @param userId the userId
     * @return userId
     */
    public static UserId userWithId(String userId) {
        return new UserId(UserIdList.usersWithIds(userId));
    }

    /**
     * Creates the userId of user in external service
     *
     * @param providerId the provider id
     * @param identityId the identity id
     * @return userId
     */
    public static UserId userWithIdentityId(String providerId, String identityId) {
        return new UserId(UserIdList.usersWithIdentityIds(providerId, identityId));
    }

    /**
     * Creates the userId of the currently logged in user
     *
     * @return userId of the currently logged in user
     */
    public static UserId currentUser() {
        CurrentUser currentUser = GetSocial.getCurrentUser();
        if (currentUser == null) {
            // With no logged-in user this yields a GetSocial ID of "", not null.
            return userWithId("");
        }
        return userWithId(currentUser.getId());
    }

    @Override
    public final String toString() {
        // A null provider marks a GetSocial user ID, and anything else is an external identity.
        if (idList.getProvider() == null) {
            return "UserId [GetSocial User ID]: " + getUserId();
        } else {
            return String.format("UserId [Provider(%s) User ID]: %s", idList.getProvider(), getUserId());
        }
    }

    final UserIdList getIdList() {
        return idList;
    }

    final String getUserId() {
        // Throws if the list is empty; only the first ID is used.
        return (idList.getUserIds().get(0));
    }

    /**
     * For provider "p" and ID "42" this returns "p:42", and with no provider it returns plain
     * "42".
     */
    final String getPrefixedUserId() {
        return idList.getPrefixedUserIds().get(0);
    }
}
