package im.getsocial.sdk.internal.billing.client;

import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.util.List;

/**
 * The listener a billing client is built with. Purchases are tracked from the history, so
 * purchases made in the app's own flow are only logged here.
 */
public class PurchasesUpdatedListener {
  private static final Logger logger = LoggerFactory.getLogger(PurchasesUpdatedListener.class);

  public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    logger.debug("Purchases updated, result: " + result + ", purchases: " + (purchases == null ? 0 : purchases.size()));
  }
}
