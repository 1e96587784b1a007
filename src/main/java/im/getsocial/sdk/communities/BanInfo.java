/*
 * Immutable pair of a ban's expiry value and its reason, both set once in the constructor.
 */
package im.getsocial.sdk.communities;

public class BanInfo {
    private final long expiry;
    private final String reason;

    public BanInfo(final long expiry, final String reason) {
        this.expiry = expiry;
        this.reason = reason;
    }

    public long getExpiry() {
        return expiry;
    }

    public String getReason() {
        return reason;
    }
}
