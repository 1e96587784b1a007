package im.getsocial.sdk.iap.internal.config;

/**
 * Whether purchases are tracked, as the dashboard set it in the "track_purchases" setting of the
 * last session start. Off until a session says otherwise.
 */
public class PurchaseConfig {

    private volatile boolean trackPurchases;

    public final boolean isEnabled() {
        return trackPurchases;
    }

    public final void setTrackPurchases(final boolean trackPurchases) {
        this.trackPurchases = trackPurchases;
    }
}
