package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.entity.EntityReference;

/**
 * Describes the target for posting an activity.
 */
public class PostActivityTarget {
    /**
     * The target is fully described by this reference; type() and id() read from it.
     */
    final EntityReference reference;

    /**
     * Package-private, so outside code must use the static methods.
     */
    PostActivityTarget(final EntityReference reference) {
        this.reference = reference;
    }

    /**
     * Creates new instance of {@link PostActivityTarget PostActivityTarget} for posting comments
     *
     * @param activityId activity id to post comments
     * @return the instance of {@link PostActivityTarget PostActivityTarget} for posting comments
     */
    public static PostActivityTarget comment(final String activityId) {
        return new PostActivityTarget(EntityReference.ofActivity(activityId));
    }

    /**
     * Creates new instance of {@link PostActivityTarget PostActivityTarget} for posting to topic feed
     *
     * @param topicId topic id to post into
     * @return the instance of {@link PostActivityTarget PostActivityTarget} targeting topic
     */
    public static PostActivityTarget topic(final String topicId) {
        return new PostActivityTarget(EntityReference.ofTopic(topicId));
    }

    /**
     * Creates new instance of {@link PostActivityTarget PostActivityTarget} for posting into current user feed
     *
     * @return the instance of {@link PostActivityTarget PostActivityTarget} targeting current user
     */
    public static PostActivityTarget timeline() {
        // The current user's own feed, using the current-user id instead of an explicit one.
        return new PostActivityTarget(EntityReference.ofUser(UserId.currentUser()));
    }

    public CommunitiesEntityType type() {
        // Delegates to the wrapped reference.
        return reference.getType();
    }

    public String id() {
        return reference.getId();
    }
}
