package im.getsocial.sdk.internal.billing.client;

import java.util.List;

/**
 * Receives the purchase history of one product type.
 */
public interface PurchaseHistoryListener {
  void onPurchaseHistoryResponse(BillingResult result, List<Purchase> purchases);
}
