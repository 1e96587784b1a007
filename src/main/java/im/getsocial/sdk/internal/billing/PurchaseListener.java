package im.getsocial.sdk.internal.billing;

import im.getsocial.sdk.iap.PurchaseData;

/**
 * Receives what a BillingManager reads: raw purchases to validate, then validated purchases filled
 * with product details.
 */
public interface PurchaseListener {

  void validate(byte[] data, byte[] signature, String productType, boolean restore);

  void update(PurchaseData purchase, String productType, String checkpoint);
}
