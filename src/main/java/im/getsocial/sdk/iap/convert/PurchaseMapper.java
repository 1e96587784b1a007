package im.getsocial.sdk.iap.convert;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.iap.internal.model.PurchaseResult;
import im.getsocial.sdk.internal.api.model.ApiPurchaseResponse;
import im.getsocial.sdk.internal.api.model.ApiVerifiedReceipt;
import im.getsocial.sdk.internal.helpers.Converters;
import im.getsocial.sdk.internal.common.util.Strings;

import java.util.List;
import java.util.UUID;

public final class PurchaseMapper {

    private PurchaseMapper() {
        // util class
    }

    /**
     * Status is copied as is. Each receipt becomes one PurchaseData, in list order.
     */
    public static PurchaseResult toPurchaseResponse(ApiPurchaseResponse purchaseResponse) {
        List<ApiVerifiedReceipt> verifiedReceipts = purchaseResponse.receipts;
        return new PurchaseResult(
            purchaseResponse.status,
            Converters.mapList(verifiedReceipts, PurchaseMapper::toPurchaseData)
        );
    }

    static PurchaseData toPurchaseData(ApiVerifiedReceipt verifiedReceipt) {
        // a missing purchase id is replaced by a random one
        String purchaseId = Strings.isNullOrEmpty(verifiedReceipt.purchaseId) ? UUID.randomUUID().toString() : verifiedReceipt.purchaseId;
        // Only purchase id, product id, purchase date and validation result are set here. Type,
        // title, price and currency keep their defaults.
        return new PurchaseData()
            .withPurchaseId(purchaseId)
            .withProductId(verifiedReceipt.productId)
            .withPurchaseDate(Converters.toPrimitive(verifiedReceipt.purchaseDate))
            .withValidationResult(Converters.toPrimitive(verifiedReceipt.validationResult));
    }
}
