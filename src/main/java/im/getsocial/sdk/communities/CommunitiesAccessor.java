package im.getsocial.sdk.communities;

import java.util.Collections;
import java.util.List;
import im.getsocial.sdk.communities.entity.EntityReference;

/**
 * Lets internal code in other packages reach the package-private query and ID members without
 * making them public.
 */
public final class CommunitiesAccessor {
    private CommunitiesAccessor() {
    }

    public static EntityReference getEntityReference(FollowersQuery followersQuery) {
        return followersQuery.ids;
    }

    public static EntityReference getEntityReference(ActivitiesQuery activityQuery) {
        return activityQuery.ids;
    }

    public static EntityReference getEntityReference(AnnouncementsQuery announcementsQuery) {
        return announcementsQuery.ids;
    }

    public static EntityReference getEntityReference(ReactionsQuery reactionsQuery) {
        return reactionsQuery.ids;
    }

    public static EntityReference getEntityReference(FollowQuery followQuery) {
        return followQuery.ids;
    }

    public static EntityReference getEntityReference(PostActivityTarget activityTarget) {
        return activityTarget.ids;
    }

    public static PostActivityTarget toTarget(CommunitiesEntity entity) {
        // Builds a reference that holds just this entity's single ID.
        return new PostActivityTarget(new EntityReference(entity.getType(), Collections.singletonList(entity.getId())));
    }

    public static List<String> getActivityIds(RemoveActivitiesQuery query) {
        return query.getActivityIds();
    }

    public static String getFollowedByUserId(TopicsQuery query) {
        // Returns null when no followedBy user was set, and otherwise the prefixed form
        // "provider:id".
        return query.getFollowedBy() == null ? null : query.getFollowedBy().getPrefixedUserId();
    }

    public static String getFollowedByUserId(UsersQuery query) {
        return query.getFollowedBy() == null ? null : query.getFollowedBy().getPrefixedUserId();
    }

    public static PostActivityTarget toTarget(EntityReference entityReference) {
        return new PostActivityTarget(entityReference);
    }

    public static AnnouncementsQuery toAnnouncementsQuery(EntityReference entityReference) {
        return new AnnouncementsQuery(entityReference);
    }

    public static String getPrefixedUserId(UserId userId) {
        // These three methods accept null and return null for it.
        return userId == null ? null : userId.getPrefixedUserId();
    }

    public static String getUserId(UserId userId) {
        return userId == null ? null : userId.getUserId();
    }

    public static UserIdList getIdList(UserId userId) {
        return userId == null ? null : userId.getIdList();
    }

    public static List<String> getPrefixedUserIds(UserIdList userIdList) {
        // Requires a non-null list, unlike the UserId methods above.
        return userIdList.getPrefixedUserIds();
    }

    public static UserId getUserId(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.userId;
    }

    public static String getSearchTerm(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.searchTerm;
    }
}
