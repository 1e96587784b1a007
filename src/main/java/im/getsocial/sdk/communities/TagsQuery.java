package im.getsocial.sdk.communities;

public class TagsQuery {
    /**
     * Stays null until inTarget is called, and null means the search is not narrowed to a target.
     */
    private PostActivityTarget target;
    private final String searchTerm;

    private TagsQuery(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    /**
     * Create a query to find tags matching a string
     *
     * @param searchTerm - a string you're searching for
     * @return query object
     */
    public static TagsQuery find(String searchTerm) {
        return new TagsQuery(searchTerm);
    }

    /**
     * Optionally narrow down the search to particular target of the activity.
     *
     * @param target - one of targets to narrow down the search to
     * @return query
     */
    public TagsQuery inTarget(PostActivityTarget target) {
        // Replaces any earlier target and returns this for chaining.
        this.target = target;
        return this;
    }

    /**
     * @return the target set for the query
     */
    public PostActivityTarget getTarget() {
        return target;
    }

    /**
     * @return the search term set for the query
     */
    public String getSearchTerm() {
        return searchTerm;
    }
}
