package im.getsocial.sdk.actions;

/**
 * Handles the actions passed to GetSocial.processAction and those of clicked notifications.
 */
public interface ActionListener {

    /**
     * @param action the action to perform
     */
    void handleAction(Action action);
}
