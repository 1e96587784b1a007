package im.getsocial.sdk.internal.model;

/**
 * Where referrer data came from, sent as its value; the constants are those of the SDK's ReferralSource.
 */
public enum ReferrerSource {
    DEEP_LINK(0),
    FACEBOOK(1),
    GOOGLE_PLAY(2);

    public final int value;

    private ReferrerSource(int value) {
        this.value = value;
    }
}
