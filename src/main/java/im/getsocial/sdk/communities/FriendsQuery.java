package im.getsocial.sdk.communities;

/**
 * Unlike the other queries, this keeps a UserId instead of an entity reference.
 */
public final class FriendsQuery {
    private final UserId userId;

    private FriendsQuery(UserId userId) {
        this.userId = userId;
    }

    /**
     * Creates a new request to get the list of friends of given user
     *
     * @param userId id of the user who's friends you want to list
     * @return {@link FriendsQuery FriendsQuery} instance to be used in other APIs
     */
    public static FriendsQuery ofUser(UserId userId) {
        return new FriendsQuery(userId);
    }

    public final UserId getUserId() {
        return userId;
    }
}
