package im.getsocial.sdk.notifications;

/**
 * The model class which contains the information
 * about the notification context which was used in a delivered intent.
 */
public class NotificationContext {

    private final String actionButtonId;

    /**
     * Creates an instance of the {@link NotificationContext} object.
     *
     * @param actionButtonId An {@link NotificationButton#getId()} of {@link NotificationButton} which was pressed.
     */
    public NotificationContext(String actionButtonId) {
        // Stored without checks. It is expected to match an actionId given to
        // NotificationButton.create, such as IGNORE_ACTION or CONSUME_ACTION.
        this.actionButtonId = actionButtonId;
    }

    /**
     * Gets the {@link NotificationButton#getId()} of the pressed button.
     *
     * @return The pressed button ID of the notification
     */
    public String getActionButtonId() {
        return actionButtonId;
    }
}
