package im.getsocial.sdk.iap.internal.model;

import im.getsocial.sdk.iap.PurchaseData;

import java.util.List;

/**
 * The validated purchases and the checkpoint to validate from next time.
 */
public final class PurchaseResponse {
    public final String checkpoint;
    public final List<PurchaseData> purchases;

    public PurchaseResponse(String checkpoint, List<PurchaseData> purchases) {
        this.checkpoint = checkpoint;
        this.purchases = purchases;
    }
}
