package im.getsocial.sdk.internal.billing;

import im.getsocial.sdk.iap.PurchaseData;

/**
 * Receives what a BillingManager reads: raw purchases to validate, then validated purchases filled
 * with product details. The managers call validate and update, which hand on to the listener's
 * validateRawPurchases and onPurchase.
 */
public interface PurchaseListener {

  void validateRawPurchases(byte[] data, byte[] signature, String productType, boolean restore);

  void onPurchase(PurchaseData purchase, String productType, String checkpoint);

  default void validate(byte[] data, byte[] signature, String productType, boolean restore) {
    validateRawPurchases(data, signature, productType, restore);
  }

  default void update(PurchaseData purchase, String productType, String checkpoint) {
    onPurchase(purchase, productType, checkpoint);
  }
}
