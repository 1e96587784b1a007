/*
 * Static pass-through methods that let code in other packages read package-private state of the
 * communities types: the reference held by each query and target, a query's user and tag, removal
 * IDs, and the IDs inside UserId and UserIdList. Prefixed IDs come from
 * UserIdList.getPrefixedUserIds, which returns the raw IDs when there is no provider and
 * "provider:id" otherwise.
 */
package im.getsocial.sdk.communities;

import java.util.Collections;
import java.util.List;
import im.getsocial.sdk.communities.entity.EntityReference;

public final class CommunitiesAccessor {
    private CommunitiesAccessor() {
    }

    public static EntityReference entityOfFollowersQuery(FollowersQuery followersQuery) {
        return followersQuery.reference;
    }

    public static EntityReference entityOfActivitiesQuery(ActivitiesQuery activityQuery) {
        return activityQuery.reference;
    }

    public static EntityReference entityOfAnnouncementsQuery(AnnouncementsQuery announcementsQuery) {
        return announcementsQuery.reference;
    }

    public static EntityReference entityOfReactionsQuery(ReactionsQuery reactionsQuery) {
        return reactionsQuery.reference;
    }

    public static EntityReference entityOfFollowQuery(FollowQuery followQuery) {
        return followQuery.reference;
    }

    public static EntityReference entityOfPostTarget(PostActivityTarget activityTarget) {
        return activityTarget.reference;
    }

    /**
     * Builds a target whose reference holds the entity's type and a one-element list with its ID.
     */
    public static PostActivityTarget toTarget(CommunitiesEntity entity) {
        return new PostActivityTarget(new EntityReference(entity.getType(), Collections.singletonList(entity.getId())));
    }

    public static List<String> toIds(RemoveActivitiesQuery query) {
        return query.getActivityIds();
    }

    /**
     * Queries made by all() or find() leave followedBy unset, so this returns null for them
     * instead of throwing.
     */
    public static String getFollowedByUserId(TopicsQuery query) {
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

    /**
     * For example, userWithIdentityId("fb", "42") yields "fb:42", while userWithId("42") yields
     * "42".
     */
    public static String idOf(UserId userId) {
        return userId == null ? null : userId.getPrefixedUserId();
    }

    /**
     * Returns the first raw ID without any provider prefix.
     */
    public static String getUserId(UserId userId) {
        return userId == null ? null : userId.getUserId();
    }

    public static UserIdList toUserIdList(UserId userId) {
        return userId == null ? null : userId.getIdList();
    }

    /**
     * A null list throws NullPointerException here, unlike the null-checked UserId methods above.
     */
    public static List<String> toIds(UserIdList userIdList) {
        return userIdList.getPrefixedUserIds();
    }

    public static UserId getUserId(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.user;
    }

    /**
     * The query's tag field is what is returned as the search term.
     */
    public static String getSearchTerm(ActivitiesQuery activitiesQuery) {
        return activitiesQuery.tag;
    }

    /**
     * Same result as toIds(UserIdList).
     */
    public static List<String> idList(UserIdList userIdList) {
        return toIds(userIdList);
    }
}
