package im.getsocial.sdk.internal.billing;

import im.getsocial.sdk.iap.PurchaseData;

import java.util.List;

/**
 * Reads the purchase history from a billing backend and fills validated purchases with their
 * product details.
 */
public interface BillingManager {

  void init();

  /**
   * Reads the history of one-time products and subscriptions and hands it to the listener's
   * validate.
   */
  void queryPurchases();

  /**
   * Adds product details to validated purchases and hands each to the listener's update.
   */
  void processPurchases(List<PurchaseData> purchases, String type, String developerPayload);

  /**
   * The names PurchaseTracker calls: start reads the history, collect processes validated
   * purchases, and stop has nothing to release (a manager keeps its connection for the next query).
   */
  default void start() {
    queryPurchases();
  }

  default void stop() {
  }

  default void collect(List<PurchaseData> purchases, String type, String checkpoint) {
    processPurchases(purchases, type, checkpoint);
  }
}
