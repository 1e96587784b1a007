/*
 * Turns a server Receipt into a PurchaseResponse. The receipt's checkpoint is copied unchanged,
 * and each ReceiptItem is mapped in order to a PurchaseData by toPurchaseData.
 */
package im.getsocial.sdk.iap.convert;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.iap.internal.model.PurchaseResponse;
import im.getsocial.sdk.internal.model.Receipt;
import im.getsocial.sdk.internal.model.ReceiptItem;
import im.getsocial.sdk.internal.util.Converters;
import im.getsocial.sdk.internal.util.Validators;

import java.util.List;
import java.util.UUID;

public final class PurchaseMapper {

    private PurchaseMapper() {
        // util class
    }

    public static PurchaseResponse toPurchaseResponse(Receipt receipt) {
        List<ReceiptItem> verifiedReceipts = receipt.items;
        return new PurchaseResponse(
            receipt.checkpoint,
            Converters.mapList(verifiedReceipts, PurchaseMapper::toPurchaseData)
        );
    }

    /**
     * Only the purchase id, product id, purchase date and validation result are set; type, title,
     * price and currency stay unset, so canSend on the result returns false. A generated id
     * differs on every call, so mapping the same item twice gives different ids.
     */
    static PurchaseData toPurchaseData(ReceiptItem verifiedReceipt) {
        // a missing purchase id is replaced by a random one
        String purchaseId = Validators.isNullOrEmpty(verifiedReceipt.transactionID) ? UUID.randomUUID().toString() : verifiedReceipt.transactionID;
        return new PurchaseData()
            .withPurchaseId(purchaseId)
            .withProductId(verifiedReceipt.productID)
            .withPurchaseDate(Converters.toPrimitive(verifiedReceipt.purchaseDate))
            .withValidationResult(Converters.toPrimitive(verifiedReceipt.isValid));
    }
}
