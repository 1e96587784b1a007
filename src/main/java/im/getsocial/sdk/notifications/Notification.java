package im.getsocial.sdk.notifications;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.util.Converters;
import im.getsocial.sdk.media.MediaAttachment;

import java.util.List;

/**
 * The main GetSocial notification object with all notification details.
 */
public class Notification {
    private final String id;
    private final List<NotificationButton> actionButtons;
    private final String status;
    private final String type;
    /**
     * Taken from the tsMillis argument, so it holds milliseconds.
     */
    private final long createdAt;
    private final String title;
    private final String text;
    private final Action action;
    private final MediaAttachment attachment;
    private final User sender;
    private final NotificationCustomization customization;

    /**
     * All arguments are stored as given, with no checks. The actionButtons list is not copied, so
     * the caller's later changes to it show in getActionButtons().
     */
    public Notification(final String id, final List<NotificationButton> actionButtons, final String status, final String type, final long tsMillis, final String title, final String text, final Action action, final MediaAttachment attachment, final User sender, final NotificationCustomization customization) {
        this.id = id;
        this.actionButtons = actionButtons;
        this.status = status;
        this.type = type;
        this.createdAt = tsMillis;
        this.title = title;
        this.text = text;
        this.action = action;
        this.attachment = attachment;
        this.sender = sender;
        this.customization = customization;
    }

    /**
     * Gets title of the notification
     *
     * @return The Notification Title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets text of the notification
     *
     * @return The Notification Text
     */
    public String getText() {
        return text;
    }

    /**
     * Gets action of the notification
     *
     * @return The Notification Action to perform
     */
    public Action getAction() {
        return action;
    }

    /**
     * Gets list of action buttons
     *
     * @return The List of Action Buttons
     */
    public List<NotificationButton> getActionButtons() {
        // Returns the same list that was passed to the constructor, not a copy.
        return actionButtons;
    }

    /**
     * Gets id of the notification
     *
     * @return The Notification ID
     */
    public String getId() {
        return id;
    }

    /**
     * Indicates the status of the notification (read or unread).
     *
     * @return {@code true} if a notification was read or {@code false} if it wasn't read.
     */
    public boolean wasRead() {
        // Exact, case-sensitive match on "read". A null status or any other value ("unread",
        // "Read") gives false.
        return "read".equals(status);
    }

    /**
     * Gets status of the notification
     *
     * @return The Notification Status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Gets type of the notification
     *
     * @return The Notification Type
     */
    public String getType() {
        return type;
    }

    /**
     * Gets creation timestamp of the notification
     *
     * @return The Notification Creation Timestamp
     */
    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Gets media attachment of the notification
     *
     * @return The Notification Media Attachment
     */
    public MediaAttachment getAttachment() {
        return attachment;
    }

    /**
     * Gets user who send the notification
     *
     * @return The Notification Sender
     */
    public User getSender() {
        return sender;
    }

    /**
     * Gets {@link NotificationCustomization} object related to this notification.
     *
     * @return The {@link NotificationCustomization} object of current notification.
     */
    public NotificationCustomization getCustomization() {
        return customization;
    }

    @Override
    public String toString() {
        // The timestamp goes through Converters.formatTimestamp, while the other fields are
        // printed as they are.
        return "Notification{" +
                ", _id='" + id + '\'' +
                ", _actionButtons=" + actionButtons +
                ", _status='" + status + '\'' +
                ", _type='" + type + '\'' +
                ", _createdAt=" + Converters.formatTimestamp(createdAt) +
                ", _title='" + title + '\'' +
                ", _text='" + text + '\'' +
                ", _action=" + action +
                ", _attachment=" + attachment +
                ", _sender=" + sender +
                ", _customization=" + customization +
                '}';
    }

    /**
     * Static class which contains the list of GetSocial notification types.
     */
    public static class NotificationType {
        public static final String COMMENT = "comment";
        public static final String LIKE_ACTIVITY = "activity_like";
        public static final String LIKE_COMMENT = "comment_like";
        public static final String COMMENTED_IN_SAME_THREAD = "related_comment";
        public static final String NEW_FRIENDSHIP = "friends_add";
        public static final String INVITE_ACCEPTED = "invite_accept";
        public static final String MENTION_IN_COMMENT = "comment_mention";
        public static final String MENTION_IN_ACTIVITY = "activity_mention";
        public static final String REPLY_TO_COMMENT = "comment_reply";
        public static final String TARGETING = "targeting";
        public static final String DIRECT = "direct";
        public static final String SDK = "custom";
    }
}
