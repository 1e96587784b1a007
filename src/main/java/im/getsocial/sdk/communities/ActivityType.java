package im.getsocial.sdk.communities;

/**
 * Constants only; the private constructor blocks instantiation.
 */
public final class ActivityType {

    private ActivityType() {
    }

    /**
     * Single text or media post
     */
    public static final String POST = "post";
}
