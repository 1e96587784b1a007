package im.getsocial.sdk.communities;

import im.getsocial.sdk.internal.util.Converters;

/**
 * Immutable topic snapshot; every field is set once in the constructor.
 */
public class Topic {
    private final String id;
    private final String title;
    private final String description;
    private final String avatarUrl;
    /**
     * createdAt and updatedAt are raw long timestamps; only toString formats them, through
     * Converters.format.
     */
    private final long createdAt;
    private final long updatedAt;
    private final int followersCount;
    private final boolean isFollower;
    private final CommunitiesSettings settings;

    /**
     * Values are stored without validation, so strings and settings may be null.
     */
    public Topic(String id, String title, String description, String avatarUrl, long createdAt, long updatedAt, int followersCount, boolean isFollower, CommunitiesSettings settings) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.avatarUrl = avatarUrl;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.followersCount = followersCount;
        this.isFollower = isFollower;
        this.settings = settings;
    }

    /**
     * @return unique identifier of the topic
     */
    public String getId() {
        return id;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the URL of the topic's avatar image
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * @return the creation date of the topic
     */
    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * @return the modification date of the topic
     */
    public long getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @return the number of followers of this topic
     */
    public int getFollowersCount() {
        return followersCount;
    }

    /**
     * @return whether this topic is followed by currentUser or not
     */
    public boolean isFollower() {
        return isFollower;
    }

    /**
     * @return the topic's settings
     */
    public CommunitiesSettings getSettings() {
        return settings;
    }

    /**
     * Builds multi-line output with one field per line and prints settings through its own
     * toString.
     */
    @Override
    public String toString() {
        return "Topic{" +
                ", _id='" + id + '\'' +
                "\n, _title='" + title + '\'' +
                "\n, _description='" + description + '\'' +
                "\n, _avatarUrl='" + avatarUrl + '\'' +
                "\n, _createdAt=" + Converters.format(createdAt) +
                "\n, _updatedAt=" + Converters.format(updatedAt) +
                "\n, _followersCount=" + followersCount +
                "\n, _isFollower=" + isFollower +
                "\n, _communitiesSettings=" + settings +
                "\n}";
    }
}
