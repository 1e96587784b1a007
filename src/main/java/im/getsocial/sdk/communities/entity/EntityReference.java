/*
 * Pairs an entity type with a list of string ids to name the target of a communities query. Static
 * factories build it for users, topics, an app, an activity, a server-named feed, or for no target
 * at all. The factories that take one id wrap it in a one-element list, so every kind reads the
 * same way through getId and getValues.
 */
package im.getsocial.sdk.communities.entity;

import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EntityReference {
    private final CommunitiesEntityType type;
    private final List<String> values;

    /**
     * Both arguments are kept as given, without copying, so getValues returns the caller's own
     * list; either may be null.
     */
    public EntityReference(CommunitiesEntityType type, List<String> values) {
        this.type = type;
        this.values = values;
    }

    /**
     * Only the first value is used as the id; no or an empty list gives "" rather than an exception.
     */
    public final String getId() {
        if (values == null || values.isEmpty()) {
            return "";
        }

        return values.get(0);
    }

    public final CommunitiesEntityType getType() {
        return type;
    }

    public final List<String> getValues() {
        return values;
    }

    public static EntityReference ofUser(UserId userId) {
        // A single user is turned into a list so that it goes through the same path as ofUsers.
        return ofUsers(CommunitiesAccessor.toUserIdList(userId));
    }

    public static EntityReference ofUsers(UserIdList userIds) {
        return new EntityReference(CommunitiesEntityType.USER, CommunitiesAccessor.idList(userIds));
    }

    public static EntityReference ofTopics(List<String> topicIds) {
        return new EntityReference(CommunitiesEntityType.TOPIC, topicIds);
    }

    public static EntityReference ofTopics(String... topicIds) {
        // Arrays.asList returns a fixed-size list backed by the varargs array.
        return ofTopics(Arrays.asList(topicIds));
    }

    public static EntityReference ofTopic(String topicId) {
        return ofTopics(Arrays.asList(new String[]{topicId}));
    }

    public static EntityReference ofApp(String appId) {
        return new EntityReference(CommunitiesEntityType.APP, Collections.singletonList(appId));
    }

    public static EntityReference ofActivity(String activityId) {
        return new EntityReference(CommunitiesEntityType.ACTIVITY, Collections.singletonList(activityId));
    }

    public static EntityReference everywhere() {
        // Both fields are null here, so getType and getValues return null and getId returns "".
        return new EntityReference(null, null);
    }

    /**
     * A feed the server names itself, e.g. "timeline"; it is no user, topic or app.
     */
    public static EntityReference ofSpecial(String name) {
        return new EntityReference(CommunitiesEntityType.UNKNOWN, Collections.singletonList(name));
    }
}
