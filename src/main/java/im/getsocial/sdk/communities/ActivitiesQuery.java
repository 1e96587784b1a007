/*
 * Builds a query for listing activities. Each static factory fixes the EntityReference to search:
 * a topic, an activity's comments, a user's feed, everywhere, all topics or the timeline. byUser
 * and withTag then add optional filters to that same object.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.entity.EntityReference;

public class ActivitiesQuery {

    final EntityReference reference;
    /**
     * Null until byUser or withTag is called; both return this so the filters chain onto a factory
     * result.
     */
    UserId user;
    String tag;

    private ActivitiesQuery(EntityReference reference) {
        this.reference = reference;
    }

    public static ActivitiesQuery activitiesInTopic(String topicId) {
        return new ActivitiesQuery(EntityReference.ofTopic(topicId));
    }

    public static ActivitiesQuery commentsToActivity(String activityId) {
        return new ActivitiesQuery(EntityReference.ofActivity(activityId));
    }

    public static ActivitiesQuery feedOf(UserId userId) {
        return new ActivitiesQuery(EntityReference.ofUser(userId));
    }

    public static ActivitiesQuery everywhere() {
        return new ActivitiesQuery(EntityReference.everywhere());
    }

    public static ActivitiesQuery inAllTopics() {
        // Passes an empty topic id array, where activitiesInTopic passes a single id.
        return new ActivitiesQuery(EntityReference.ofTopics(new String[0]));
    }

    public ActivitiesQuery byUser(UserId user) {
        this.user = user;
        return this;
    }

    public ActivitiesQuery withTag(String tag) {
        this.tag = tag;
        return this;
    }

    public static ActivitiesQuery timeline() {
        return new ActivitiesQuery(EntityReference.ofSpecial("timeline"));
    }
}
