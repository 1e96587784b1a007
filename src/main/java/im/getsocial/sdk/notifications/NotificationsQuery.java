package im.getsocial.sdk.notifications;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Bean which contains an information for notification querying.
 */
public final class NotificationsQuery {

    /**
     * One shared, immutable empty list that stands for "no filter". Adding to it throws, so
     * replace it with a new list rather than changing it in place.
     */
    private final static List<String> EMPTY_LIST = Collections.emptyList();

    private final List<String> statuses;
    private List<String> types;
    private List<String> actions;

    /**
     * Arrays.asList wraps the varargs array without copying it. The list is fixed-size, and
     * changes the caller makes to a passed array show through.
     */
    private NotificationsQuery(String... statuses) {
        this.statuses = Arrays.asList(statuses);
        this.types = EMPTY_LIST;
        this.actions = EMPTY_LIST;
    }

    /**
     * Creates a {@link NotificationsQuery} instance with notification statuses to query.
     *
     * @param readOrUnread The list of statuses to query.
     * @return {@link NotificationsQuery} instance with notification status.
     */
    public static NotificationsQuery withStatuses(String... readOrUnread) {
        return new NotificationsQuery(readOrUnread);
    }

    /**
     * Creates a {@link NotificationsQuery} instance to query by all notification statuses.
     *
     * @return {@link NotificationsQuery} instance to query by all notification statuses.
     */
    public static NotificationsQuery withAllStatuses() {
        // No statuses gives an empty list, which the class treats as all statuses.
        return NotificationsQuery.withStatuses();
    }

    /**
     * Explicitly sets the {@link NotificationsQuery} to query by all notification types.
     * Same as not setting any types for the query.
     *
     * <p>Note that calling this method overwrites the effect of using {@link #ofTypes(List)}.</p>
     *
     * @return {@link NotificationsQuery} instance to query by  all notification types.
     */
    public final NotificationsQuery ofAllTypes() {
        // Puts back the shared empty list, which drops any types set before.
        this.types = EMPTY_LIST;
        return this;
    }

    /**
     * Adds the {@link List} of notifications types to query.
     *
     * @param types The {@link List} of notifications types to query.
     * @return {@link NotificationsQuery} instance with the notification types to query by.
     */
    public final NotificationsQuery ofTypes(List<String> types) {
        // Copied, so the caller's later changes are not seen. A null list throws
        // NullPointerException.
        this.types = new ArrayList<>(types);
        return this;
    }

    /**
     * Adds the {@link String} array of notifications types to query.
     *
     * @param types The {@link String} array of notifications types to query.
     * @return {@link NotificationsQuery} instance with the notification types to query by.
     */
    public final NotificationsQuery ofTypes(String... types) {
        // The array is cloned, and ofTypes(List) copies it again, so later changes to the array
        // are not seen.
        return this.ofTypes(Arrays.asList(types.clone()));
    }

    /**
     * Adds the {@link List} of notifications action ids to query.
     *
     * @param actions The {@link List} of notifications action ids to query.
     * @return {@link NotificationsQuery} instance with the notification actions to query by.
     */
    public final NotificationsQuery withActions(List<String> actions) {
        this.actions = new ArrayList<>(actions);
        return this;
    }

    /**
     * Adds the {@link String} array of notifications action ids to query.
     *
     * @param actions The {@link String} array of notifications action ids to query.
     * @return {@link NotificationsQuery} instance with the notification actions to query by.
     */
    public final NotificationsQuery withActions(String... actions) {
        // Same copying as ofTypes(String...).
        return this.withActions(Arrays.asList(actions.clone()));
    }

    /**
     * Gets the {@link List} of notifications statuses to query by.
     *
     * @return The {@link List} of notifications statuses to query by.
     */
    public final List<String> getStatuses() {
        // Returns the fixed-size list built in the constructor. Adding to it throws.
        return statuses;
    }

    /**
     * Gets the {@link List} of notifications types to query by. The empty list means "by any type".
     *
     * @return The {@link List} of notifications types to query by.
     */
    public final List<String> getTypes() {
        // After ofTypes this is the query's own mutable list, so changes to it change the query.
        return types;
    }

    public final List<String> getActions() {
        return actions;
    }
}
