package im.getsocial.sdk.actions;

/**
 * Built-in action types
 */
public final class ActionTypes {

    /**
     * Action that opens user profile screen
     */
    public static final String OPEN_PROFILE = "open_profile";

    /**
     * Action that opens the activity screen
     */
    public static final String OPEN_ACTIVITY = "open_activity";

    /**
     * Action that opens the invites screen
     */
    public static final String OPEN_INVITES = "open_invites";


    /**
     * Action that opens the given URL
     * <p>
     * Action data:
     * <ul>
     * <li>$url (Required): URL to be opened</li>
     * </ul>
     */
    public static final String OPEN_URL = "open_url";

    /**
     * Action that adds the given user as a friend
     * <p>
     * Action data:
     * <ul>
     * <li>$user_id (Required): User id to add friend</li>
     * </ul>
     */
    public static final String ADD_FRIEND = "add_friend";

    /**
     * Action that claims promo code
     * <p>
     * Action data:
     * <ul>
     * <li>$promo_code (Required): Promo code to be claimed</li>
     * </ul>
     */
    public static final String CLAIM_PROMO_CODE = "claim_promo_code";

    /**
     * Holds constants only; the private constructor blocks instantiation.
     */
    private ActionTypes() {
    }
}
