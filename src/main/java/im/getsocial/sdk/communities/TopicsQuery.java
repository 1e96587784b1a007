package im.getsocial.sdk.communities;

/**
 * Each factory fills only one criterion: find sets searchTerm, and followedByUser sets followedBy
 * with searchTerm left null.
 */
@SuppressWarnings("unused")
public final class TopicsQuery {

    private TopicsQuery() {

    }

    private String searchTerm;
    private UserId followedBy;

    /**
     * Creates a query that selects all topics
     *
     * @return query object
     */
    public static TopicsQuery all() {
        // An empty search term is what selects every topic.
        return find("");
    }

    /**
     * Create a query to find topics matching a string
     *
     * @param searchTerm - a string you're searching for
     * @return query object
     */
    public static TopicsQuery find(String searchTerm) {
        TopicsQuery query = new TopicsQuery();
        query.searchTerm = searchTerm;
        return query;
    }

    /**
     * Creates a query that selects all topics followed by specific user by ID
     *
     * @param userId - ID of the user
     * @return query used to find all topics that followed by specific user
     */
    public static TopicsQuery followedByUser(UserId userId) {
        TopicsQuery query = new TopicsQuery();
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
