/*
 * Reads purchase history and product details through a Play Billing client, then hands the results
 * to the purchase listener. queryPurchases reads in-app history and, once that response arrives,
 * subscription history. Each successful response is packed as two JSON arrays, purchase JSON and
 * signatures, for validate. processPurchases queries the client only for product ids missing from
 * skuDetailsMap, then sets price, title, currency and type on each purchase with known details
 * before calling update. connect builds a new client when forced or when none exists, and runs the
 * given work after setup; otherwise it runs the work on the existing client.
 */
package im.getsocial.sdk.internal.billing;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.billing.client.BillingResult;
import im.getsocial.sdk.internal.billing.client.BillingSetupListener;
import im.getsocial.sdk.internal.billing.client.Purchase;
import im.getsocial.sdk.internal.billing.client.PurchaseHistoryListener;
import im.getsocial.sdk.internal.billing.client.PurchasesUpdatedListener;
import im.getsocial.sdk.internal.billing.client.SkuDetailsListener;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class PlayBillingManager implements BillingManager {

  static final Logger logger;
  private static final BigDecimal MICROS_PER_UNIT;
  /**
   * SKU details keyed by SKU; filled from successful detail responses and never removed here.
   */
  final Map<String, SkuDetails> skuDetailsMap;
  final PurchaseListener purchaseListener;
  @Inject Context context;
  /**
   * Replaced with a new client on every forced connect.
   */
  BillingClient billingClient;
  /**
   * Work for a reused client; set by every connect call.
   */
  private Runnable pendingRunnable;

  public PlayBillingManager(PurchaseListener purchaseListener) {
    Injector.inject(this);

    this.purchaseListener = purchaseListener;
    this.skuDetailsMap = new HashMap();
  }

  @Override
  public final void init() {
  }

  @Override
  public final void queryPurchases() {
    logger.debug("Checking purchase history");

    final PlayBillingManager manager = this;

    // In-app purchases are read first, subscriptions once that finishes.
    this.connect(false, new Runnable() {
      public void run() {
        // queryPurchaseHistory makes its own forced connect, so each history read builds a new
        // client whatever the outer connect did.
        PlayBillingManager.queryPurchaseHistory(manager, "inapp", new PlayBillingManager.Continuation() {
          public void onComplete() {
            // A null continuation ends the chain after subscriptions.
            PlayBillingManager.queryPurchaseHistory(manager, "subs", (PlayBillingManager.Continuation) null);
          }
        });
      }
    });
  }

  final void connect(final boolean forced, final Runnable runnable) {
    final PlayBillingManager manager = this;
    logger.debug(new StringBuilder("Setup billing thread, forced: ")
        .append(forced).toString());

    // Only one runnable is held, for an existing client to run at once. A new client runs the
    // runnable of its own connect once set up, so a later connect can't take its place.
    manager.pendingRunnable = runnable;

    // Without force, an existing client is reused even if its setup has not finished yet.
    if (manager.billingClient != null && !forced) {
      manager.runPendingRunnable();
    } else {
      try {
        // Looper.prepare throws if the thread already has a looper, so it runs only when none
        // exists.
        if (Looper.myLooper() == null) {
          Looper.prepare();
        }

        final BillingClient client = BillingClient.newBuilder(manager.context).setListener(new PurchasesUpdatedListener()).build();
        // Assigned before setup finishes, so a later non-forced connect sees this client at once.
        manager.billingClient = client;

        manager.billingClient.startConnection(new BillingSetupListener() {
          @Override
          public void onSetupFinished(BillingResult result) {
            logger.debug(new StringBuilder("Billing client setup finished, response: ").append(result).toString());
            // Runs whatever the setup result code is, with the client just set up.
            manager.billingClient = client;
            runnable.run();
          }

        });
      } catch (Throwable e) {
        // On failure the runnable never runs; for a history read this means the continuation is
        // never called, so subscriptions are not read.
        logger.debug("Could not start BillingClient.");
        logger.error(e);
      }
    }
  }

  /**
   * Purchases whose SKU has no cached details are skipped. With 990,000 micros the price becomes
   * 990000 / 1000000 = 0.99.
   */
  private void applyProductDetails(List<PurchaseData> purchases, String itemType, String developerPayload) {
    try {
      Iterator<PurchaseData> iterator = purchases.iterator();

      while (iterator.hasNext()) {
        PurchaseData purchase;
        SkuDetails details;
        long priceAmountMicros;
        if ((details = this.skuDetailsMap.get((purchase = iterator.next()).getProductId())) != null) {
          BigDecimal price = new BigDecimal(priceAmountMicros = details.getPriceAmountMicros());
          BigDecimal microsPerUnit = MICROS_PER_UNIT;
          purchase.withPrice(price.divide(microsPerUnit).floatValue()).withProductTitle(details.getTitle()).withPriceCurrency(details.getPriceCurrencyCode()).withProductType("subs".equalsIgnoreCase(itemType) ? PurchaseData.ProductType.SUBSCRIPTION : PurchaseData.ProductType.ITEM);
          this.purchaseListener.update(purchase, itemType, developerPayload);
        }
      }

    } catch (Throwable e) {
      // An exception ends the loop; purchases already updated stay updated.
      logger.debug("Error while updating purchases with product details.");
      logger.error(e);
    }
  }

  final void runPendingRunnable() {
    if (this.pendingRunnable != null) {
      logger.debug("Calling cached runnable");
      this.pendingRunnable.run();
    }

  }

  @Override
  public final void processPurchases(List<PurchaseData> purchases, String type, String developerPayload) {
    // Ids of purchases with no cached details; when this is empty, no client call is made.
    ArrayList unknownSkuPurchases = new ArrayList();

    for (PurchaseData purchase : purchases) {
      String productId = purchase.getProductId();
      if (!this.skuDetailsMap.containsKey(productId)) {
        unknownSkuPurchases.add(productId);
      }
    }

    final List<String> skuIds = unknownSkuPurchases;
    final String itemType = type;
    final String payload = developerPayload;
    final List<PurchaseData> purchaseList = purchases;
    final PlayBillingManager manager = this;

    try {
      logger.debug(new StringBuilder("Getting product details of ").append(skuIds).toString());
      if (skuIds.isEmpty()) {
        manager.applyProductDetails(purchaseList, itemType, payload);
      } else {
        // Forced, so the detail query runs on a newly set-up client.
        manager.connect(true, new Runnable() {
          public void run() {
            try {
              SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(itemType).setSkusList(skuIds).build();
              // The response fills skuDetailsMap, then the purchases get their details.
              manager.billingClient.querySkuDetailsAsync(params, new SkuDetailsListener() {
                @Override
                public void onResponse(BillingResult result, List<SkuDetails> skuDetails) {
                  logger.debug(new StringBuilder("Received product details, result:").append(result).toString());
                  // On a failed or null response the map is unchanged, but cached details are
                  // still applied below.
                  if (result._code == 0 && skuDetails != null) {
                    for (SkuDetails details : skuDetails) {
                      manager.skuDetailsMap.put(details.getSku(), details);
                    }
                  }
                  manager.applyProductDetails(purchaseList, itemType, payload);

                }
              });
            } catch (Throwable e) {
              logger.debug("Error while getting product details.");
              logger.error(e);
            }
          }
        });
      }
    } catch (Throwable e) {
      logger.debug("Error while fetching product details.");
      logger.error(e);
    }
  }

  /**
   * Connects with force, then asks the client for the given type's history; the continuation runs
   * after the response.
   */
  static void queryPurchaseHistory(final PlayBillingManager manager, final String type, final PlayBillingManager.Continuation continuation) {
    try {
      logger.debug(new StringBuilder("Reading purchase history, product type: ").append(type).toString());
      manager.connect(true, new Runnable() {
        public void run() {
          try {
            logger.debug("Invoke queryPurchaseHistoryAsync method to get purchase history");

            manager.billingClient.queryPurchaseHistoryAsync(type, new PurchaseHistoryListener() {
              @Override
              public final void onPurchaseHistoryResponse(BillingResult result, List<Purchase> purchases) {
                logger.debug(new StringBuilder("QueryPurchaseHistoryAsync response: ").append(result).toString());
                // Only a zero code validates, but the continuation runs for any code, so
                // subscriptions are still read after a failed in-app read.
                if (result._code == 0) {
                  logger.debug(new StringBuilder("purchase history response code:")
                      .append(result._code)
                      .append(", size: ")
                      .append(purchases.size()).toString());
                  validatePurchases(manager, purchases, type);
                }
                if (continuation != null) {
                  continuation.onComplete();
                }
              }
            });

          } catch (Throwable e) {
            logger.debug("Error while reading purchase history.");
            logger.error(e);
          }
        }
      });
    } catch (Throwable e) {
      logger.debug("Error while reading purchase history.");
      logger.error(e);
    }
  }

  /**
   * Builds two parallel lists where index i in each belongs to the same purchase; an empty history
   * makes no validate call.
   */
  static void validatePurchases(PlayBillingManager manager, List purchases, String type) {
    try {
      ArrayList purchaseJsons = new ArrayList();
      ArrayList signatures = new ArrayList();
      Iterator iterator = purchases.iterator();

      while (iterator.hasNext()) {
        Purchase purchase;
        purchaseJsons.add((purchase = (Purchase) iterator.next())._json);
        signatures.add(purchase._signature);
      }

      if (!purchaseJsons.isEmpty() && purchaseJsons.size() == signatures.size()) {
        byte[] jsonBytes = (new JSONArray(purchaseJsons)).toString().getBytes("UTF-8");
        byte[] signatureBytes = (new JSONArray(signatures)).toString().getBytes("UTF-8");
        // Unlike the older manager, one call carries the whole batch as JSON array bytes, with the
        // flag false.
        manager.purchaseListener.validate(jsonBytes, signatureBytes, type, false);
      }

    } catch (Throwable e) {
      logger.debug("Error while validating purchases.");
      logger.error(e);
    }
  }

  static {
    logger = LoggerFactory.getLogger(PlayBillingManager.class);
    MICROS_PER_UNIT = new BigDecimal(1000000);
  }

  /**
   * Run after a history response has been handled, to chain the next read.
   */
  interface Continuation {

    void onComplete();
  }
}
