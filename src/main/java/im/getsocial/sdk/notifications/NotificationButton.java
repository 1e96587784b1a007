package im.getsocial.sdk.notifications;

/**
 * Model class which represents Notification's action button parameters.
 */
public final class NotificationButton {
    /**
     * Name of the Ignore Button default action id.
     */
    public static final String IGNORE_ACTION = "ignore";
    /**
     * Name of the Consume action.
     */
    public static final String CONSUME_ACTION = "consume";

    private final String title;
    /**
     * Holds the actionId from create(). NotificationContext reports this value for the button that
     * was pressed.
     */
    private final String id;

    /**
     * Private, so instances come only from create().
     */
    private NotificationButton(final String title, final String actionId) {
        this.title = title;
        this.id = actionId;
    }

    /**
     * Creates a NotificationButton instance.
     *
     * @param title    The text which will be displayed on the action button.
     * @param actionId The string ID to identify the action button by.
     * @return The {@link NotificationButton} object created with the data from the method arguments.
     */
    public static NotificationButton create(final String title, final String actionId) {
        // No validation: a null or empty title or actionId is stored as it is.
        return new NotificationButton(title, actionId);
    }

    public final String getTitle() {
        return title;
    }

    public final String getId() {
        return id;
    }
}
