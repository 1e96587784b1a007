package im.getsocial.sdk.notifications;

import im.getsocial.sdk.communities.UserIdList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Defines a set of parameters for specifying an audience for a notification.
 */
public class SendNotificationTarget {
    /**
     * userIds is kept as passed. placeholders always starts as a new mutable list owned by this
     * target.
     */
    private final UserIdList userIds;
    private final List<String> placeholders;

    private SendNotificationTarget(UserIdList userIds) {
        this.userIds = userIds;
        this.placeholders = new ArrayList<>();
    }

    /**
     * Creates an empty {@link SendNotificationTarget} instance.
     *
     * @return {@link SendNotificationTarget} instance with user list.
     */
    public static SendNotificationTarget create() {
        // usersWithIds() with no arguments gives an empty user list.
        return new SendNotificationTarget(UserIdList.usersWithIds());
    }

    /**
     * Creates a {@link SendNotificationTarget} instance with a list of placeholder values.
     *
     * @param placeholderValues The list of placeholders.
     * @return {@link SendNotificationTarget} instance with placeholders.
     */
    public static SendNotificationTarget placeholders(String... placeholderValues) {
        // The wrapped array is copied into the target's own list, so later changes to the array
        // are not seen.
        return create().addPlaceholders(Arrays.asList(placeholderValues));
    }

    /**
     * Creates a {@link SendNotificationTarget} instance with the set of users to target with the notification.
     *
     * @param userIds The list of {@link UserIdList} to target with the notification.
     * @return {@link SendNotificationTarget} instance with a set of users to target with the notification.
     */
    public static SendNotificationTarget users(UserIdList userIds) {
        // Kept as passed, not copied, so the caller's later changes to it apply to the target.
        return new SendNotificationTarget(userIds);
    }

    /**
     * Adds a placeholder to the list of placeholder values.
     *
     * @param placeholder The placeholder to be added to the list.
     * @return Current {@link SendNotificationTarget} object with placeholder added.
     */
    public SendNotificationTarget addPlaceholder(String placeholder) {
        // Appended in order. Duplicates are kept.
        placeholders.add(placeholder);
        return this;
    }

    /**
     * Adds a list of placeholders to the list of placeholder values.
     *
     * @param placeholders The list of placeholders to add.
     * @return Current {@link SendNotificationTarget} object with placeholders added.
     */
    public SendNotificationTarget addPlaceholders(List<String> placeholders) {
        this.placeholders.addAll(placeholders);
        return this;
    }

    /**
     * Gets the list of users to target with a notification.
     *
     * @return The list of users to target with a notification.
     */
    public UserIdList getUserIds() {
        return userIds;
    }

    /**
     * Gets the list of placeholder values.
     *
     * @return The list of placeholder values.
     */
    public List<String> getPlaceholders() {
        // Returns the internal list. Changes to it change the target.
        return placeholders;
    }

    @Override
    public String toString() {
        return "SendNotificationTarget{" +
                ", _userIdList=" + userIds +
                "\n, _placeholders=" + placeholders +
                "\n}";
    }
}
