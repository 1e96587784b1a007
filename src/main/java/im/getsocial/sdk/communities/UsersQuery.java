package im.getsocial.sdk.communities;

/**
 * Each factory fills only one criterion: find sets searchTerm, and followedByUser sets followedBy
 * with searchTerm left null.
 */
@SuppressWarnings("unused")
public final class UsersQuery {

    private UsersQuery() {

    }

    private String searchTerm;

    private UserId followedBy;

    /**
     * Creates a query that selects all users
     *
     * @return query used to find all users
     */
    public static UsersQuery all() {
        // An empty search term is what selects every user.
        return find("");
    }

    /**
     * Create a query to find users matching a string
     *
     * @param searchTerm - a string you're searching for
     * @return query object to search by
     */
    public static UsersQuery find(String searchTerm) {
        UsersQuery query = new UsersQuery();
        query.searchTerm = searchTerm;
        return query;
    }

    /**
     * Creates a query that selects all users followed by specific user by ID
     *
     * @param userId - ID of the user
     * @return query used to find all users that followed by specific user
     */
    public static UsersQuery followedByUser(UserId userId) {
        UsersQuery query = new UsersQuery();
        query.followedBy = userId;
        return query;
    }

    /**
     * @return the search term set for the query
     */
    public final String getSearchTerm() {
        return searchTerm;
    }

    /**
     * Package-private; CommunitiesAccessor.getFollowedByUserId turns it into a prefixed ID, or
     * null when unset.
     */
    final UserId getFollowedBy() {
        return followedBy;
    }
}
