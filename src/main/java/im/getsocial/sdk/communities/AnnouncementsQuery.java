/*
 * Builds an announcements query from a single EntityReference to a topic, a user's feed or the
 * timeline; unlike ActivitiesQuery it has no user or tag filters.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.communities.entity.EntityReference;

public class AnnouncementsQuery {

    final EntityReference reference;

    /**
     * Package-private, so outside the package only the three factories can create one.
     */
    AnnouncementsQuery(EntityReference reference) {
        this.reference = reference;
    }

    public static AnnouncementsQuery inTopic(String topicId) {
        return new AnnouncementsQuery(EntityReference.ofTopic(topicId));
    }

    public static AnnouncementsQuery forFeedOf(UserId userId) {
        return new AnnouncementsQuery(EntityReference.ofUser(userId));
    }

    public static AnnouncementsQuery timeline() {
        return new AnnouncementsQuery(EntityReference.ofSpecial("timeline"));
    }
}
