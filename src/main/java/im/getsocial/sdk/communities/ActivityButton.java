package im.getsocial.sdk.communities;

import im.getsocial.sdk.actions.Action;

/**
 * Pairs a title with an action; neither is checked for null.
 */
public class ActivityButton {
    private final Action action;
    private final String title;

    private ActivityButton(String title, Action action) {
        this.title = title;
        this.action = action;
    }

    /**
     * Creates ActivityButton object with given title and action
     *
     * @param title  button title
     * @param action makes the button actionable
     */
    public static ActivityButton create(String title, Action action) {
        // Stores both values as given; the action is shared, not copied.
        return new ActivityButton(title, action);
    }

    /**
     * Returns an action that is associated with this button
     *
     * @return action that is associated with activity button
     */
    public Action getAction() {
        return action;
    }

    /**
     * Returns a title of the button
     *
     * @return button title
     */
    public String getTitle() {
        return title;
    }
}
