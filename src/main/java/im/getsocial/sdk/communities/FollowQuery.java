package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.entity.EntityReference;

import java.util.List;

/**
 * Can be built only through the static methods; each wraps one entity reference.
 */
public final class FollowQuery {

    final EntityReference reference;

    private FollowQuery(EntityReference reference) {
        this.reference = reference;
    }

    /**
     * Creates new Follow or Unfollow query that uses list of topic ids
     *
     * @param topicIds ids of topics to follow
     * @return {@link FollowQuery FollowQuery} instance to be used in other APIs
     */
    public static FollowQuery topics(String... topicIds) {
        // Calling with no ids gives an empty array, not null.
        return new FollowQuery(EntityReference.ofTopics(topicIds));
    }

    /**
     * Creates new Follow or Unfollow query that uses list of topic ids
     *
     * @param topicIds ids of topics to follow
     * @return {@link FollowQuery FollowQuery} instance to be used in other APIs
     */
    public static FollowQuery topics(List<String> topicIds) {
        // List form of the varargs overload; both build a topics reference.
        return new FollowQuery(EntityReference.ofTopics(topicIds));
    }

    /**
     * Creates new Follow or Unfollow query that uses list of user ids.
     *
     * @param userIds {@link UserIdList UserIdList } instance that specifies users who the current user will follow
     * @return {@link FollowQuery FollowQuery} instance that can only be used in other APIs
     */
    public static FollowQuery users(UserIdList userIds) {
        // The list decides which users are followed.
        return new FollowQuery(EntityReference.ofUsers(userIds));
    }
}
