package im.getsocial.sdk.communities;

import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Read-only view of one activity; all fields are set once in the constructor and never changed.
 */
public class GetSocialActivity {
    private final String id;
    private final String text;
    private final User author;
    private final List<MediaAttachment> attachments;
    private final String type;
    private final boolean announcement;
    private final int commentsCount;
    private final Map<String, Integer> reactionsCount;
    private final Set<String> myReactions;
    private final int viewCount;
    private final Map<String, String> properties;
    private final long createdAt;
    private final List<Mention> mentions;
    private final ActivityButton button;
    private final CommunitiesEntity source;

    /**
     * Collections and maps are stored by reference, so a caller that keeps them can change what
     * the getters return.
     */
    public GetSocialActivity(final String id,
                             final String text,
                             final User author,
                             final List<MediaAttachment> attachments,
                             final String type,
                             final boolean announcement,
                             final int commentsCount,
                             final Map<String, Integer> reactionsCount,
                             final Set<String> myReactions,
                             final int viewCount,
                             final Map<String, String> properties,
                             final long createdAt,
                             final List<Mention> mentions,
                             final ActivityButton button,
                             final CommunitiesEntity source) {
        this.id = id;
        this.text = text;
        this.author = author;
        this.attachments = attachments;
        this.type = type;
        this.announcement = announcement;
        this.commentsCount = commentsCount;
        this.reactionsCount = reactionsCount;
        this.myReactions = myReactions;
        this.viewCount = viewCount;
        this.properties = properties;
        this.createdAt = createdAt;
        this.mentions = mentions;
        this.button = button;
        this.source = source;
    }

    /**
     * Returns the id of the activity
     *
     * @return id of the activity
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the source entity of current activity
     *
     * @return the source entity
     */
    public CommunitiesEntity getSource() {
        return source;
    }

    /**
     * Returns a text of the content
     *
     * @return text of the content
     */
    public String getText() {
        return text;
    }

    /**
     * Returns an author of current activity
     *
     * @return an author of current activity
     */
    public User getAuthor() {
        return author;
    }

    /**
     * Returns a list of attached media
     *
     * @return a list of attached media
     */
    public List<MediaAttachment> getAttachments() {
        return attachments;
    }

    /**
     * Returns the type of Activity.
     *
     * @return the type of Activity.
     */
    public String getType() {
        return type;
    }

    /**
     * Returns a button associated with the content
     *
     * @return button of the content
     */
    public ActivityButton getButton() {
        return button;
    }

    /**
     * Returns a flag that indicates if activity is an announcement or not.
     *
     * @return true if Activity is  announcement, or false otherwise.
     */
    public boolean isAnnouncement() {
        return announcement;
    }

    /**
     * Returns a  count of attached comments
     *
     * @return count of attached comments
     */
    public int getCommentsCount() {
        return commentsCount;
    }

    /**
     * Returns a map of reactions associated with current activity. Key is reaction and value is count of such reactions.
     *
     * @return a map of reactions.
     */
    public Map<String, Integer> getReactionsCount() {
        // Returns the stored map itself; edits through it change the counts seen by the other
        // getters.
        return reactionsCount;
    }

    /**
     * Returns a count of reactions associated with current activity by reaction.
     *
     * @param reaction - name of Reaction
     * @return a count of reactions.
     */
    public int getReactionCount(final String reaction) {
        // A reaction with no entry counts as 0; the containsKey check keeps get from returning
        // null and failing on unboxing.
        if (reactionsCount.containsKey(reaction)) {
            return reactionsCount.get(reaction);
        }
        return 0;
    }

    /**
     * Returns a count of all reactions associated with current activity.
     *
     * @return a count of all reactions.
     */
    public int getTotalReactionsCount() {
        // Adds up every per-reaction count. Example: {like=3, love=2} gives 5, and an empty map
        // gives 0.
        int count = 0;
        for (int reactionCount : reactionsCount.values()) {
            count += reactionCount;
        }
        return count;
    }

    /**
     * Returns a Set of reactions associated with current activity that are added by current user.
     *
     * @return a Set of reactions associated with current activity that are added by current user.
     */
    public Set<String> getMyReactions() {
        // Same set object that was passed to the constructor, so it is not a snapshot.
        return myReactions;
    }

    /**
     * Returns the number of views.
     *
     * @return the number of views.
     */
    public int getViewCount() {
        return viewCount;
    }

    /**
     * Returns a map of properties.
     *
     * @return a map of properties.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    /**
     * Returns a date when current activity was created.
     *
     * @return A date when current activity was created.
     */
    public long getCreatedAt() {
        // Returned exactly as given; this class does not convert it.
        return createdAt;
    }

    /**
     * Returns a list of current activity mentions.
     *
     * @return a list of mentions.
     */
    public List<Mention> getMentions() {
        // The same list the constructor received.
        return mentions;
    }
}
