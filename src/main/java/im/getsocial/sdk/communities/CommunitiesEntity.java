package im.getsocial.sdk.communities;

import java.util.Map;

/**
 * Read-only view of a user, topic, app or activity; all fields are set once in the constructor.
 */
public class CommunitiesEntity {

    private final CommunitiesEntityType type;
    private final String id;
    private final boolean followedByMe;
    private final int followersCount;
    private final String title;
    private final String avatarUrl;
    /**
     * Stored by reference; a null map makes isActionAllowed throw.
     */
    private final Map<CommunitiesAction, Boolean> availableActions;

    public CommunitiesEntity(final CommunitiesEntityType type,
                             final String id,
                             final boolean isFollower,
                             final int followersCount,
                             final String title,
                             final String avatarUrl,
                             final Map<CommunitiesAction, Boolean> availableActions) {
        this.type = type;
        this.id = id;
        // The isFollower argument becomes followedByMe.
        this.followedByMe = isFollower;
        this.followersCount = followersCount;
        this.title = title;
        this.avatarUrl = avatarUrl;
        this.availableActions = availableActions;
    }

    /**
     * Returns the type of the entity
     *
     * @return entity type
     */
    public CommunitiesEntityType getType() {
        return type;
    }

    /**
     * Returns an id of the entity
     *
     * @return an id of the entity
     */
    public String getId() {
        return id;
    }

    /**
     * Returns true if current user follows the entity
     *
     * @return true if current user follows the entity
     */
    public boolean isFollowedByMe() {
        return followedByMe;
    }

    /**
     * Returns the number of followers
     *
     * @return the number of followers
     */
    public int getFollowersCount() {
        return followersCount;
    }

    /**
     * Returns a title of the entity
     *
     * @return title of current entity
     */
    public String getTitle() {
        return title;
    }

    /**
     * Returns an avatar URL of current entity
     *
     * @return avatarUrl of current entity
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns a boolean indicating whether it is allowed to perform provided action in this entity
     *
     * @param action action to check
     * @return boolean indicating whether it is allowed to perform provided action in this entity
     */
    public boolean isActionAllowed(final CommunitiesAction action) {
        // Absent actions count as not allowed: a missing key gives null, which yields false
        // instead of failing on unboxing.
        final Boolean isAllowed;
        return (isAllowed = availableActions.get(action)) != null && isAllowed;
    }
}
