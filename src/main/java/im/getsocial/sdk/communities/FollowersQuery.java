/*
 * Wraps a reference to the topic or user whose followers are to be listed; the private constructor
 * leaves the two factories as the only way to build one.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.entity.EntityReference;

public final class FollowersQuery {
    final EntityReference reference;

    private FollowersQuery(EntityReference reference) {
        this.reference = reference;
    }

    public static FollowersQuery ofTopic(String topic) {
        return new FollowersQuery(EntityReference.ofTopic(topic));
    }

    public static FollowersQuery ofUser(UserId userId) {
        return new FollowersQuery(EntityReference.ofUser(userId));
    }
}
