/*
 * Reads a user's past Google Play purchases through the older bound in-app billing service, and
 * fills purchases with product details before passing them on. queryPurchases binds the service if
 * needed. It then reads in-app and then subscription history on a new thread, and hands each
 * record's product id and token to the purchase listener for validation. processPurchases collects
 * product ids with no cached details and asks the service for them. It caches the returned JSON by
 * product id and passes each purchase with known details, with price, title, currency and type
 * set, to the listener's update. The querying flag stops a second history read from starting while
 * one runs.
 */
package im.getsocial.sdk.internal.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LegacyBillingManager implements BillingManager {

  /**
   * Divisor that turns Play's micro-units into currency units: 4,990,000 micros / 1,000,000 =
   * 4.99.
   */
  private final static BigDecimal MICROS_PER_UNIT = new BigDecimal(1000000);
  static final Logger logger = LoggerFactory.getLogger(LegacyBillingManager.class);
  private final PurchaseListener purchaseListener;
  @Inject Context context;
  /**
   * Set only in onServiceConnected; both history reads and product detail lookups call through it.
   */
  IInAppBillingService service;

  /**
   * True from onServiceConnected until onServiceDisconnected; while true, queryPurchases skips
   * binding and reuses the service.
   */
  boolean serviceBound;
  /**
   * Set at the start of a history read and cleared only by resetQuerying, after both reads finish
   * or the connection fails.
   */
  boolean querying;

  /**
   * Product JSON keyed by productId; it is only added to, by cacheProductDetails, and is read by
   * processPurchases and fetchProductDetails.
   */
  private final Map<String, JSONObject> productDetails;

  public LegacyBillingManager(PurchaseListener purchaseListener) {
    // Injection fills context, which bindService and the package-name lookups need.
    Injector.inject(this);

    this.purchaseListener = purchaseListener;
    this.productDetails = new HashMap<>();
  }

  @Override
  public final void init() {
  }

  @Override
  public final void queryPurchases() {
    // A call made while a read is running returns at once; nothing is queued for later.
    if (querying) {
      return;
    }
    querying = true;
    logger.debug("Checking purchase history");

    final LegacyBillingManager manager = this;

    // One callback serves both paths: it is called directly when already bound, or from the
    // ServiceConnection once binding completes.
    final LegacyBillingManager.ConnectionCallback connectionCallback = new LegacyBillingManager.ConnectionCallback() {
      @Override
      public final void onConnected() {
        (new Thread(new Runnable() {
          public void run() {
            LegacyBillingManager.queryPurchaseHistory(manager, "inapp");
            LegacyBillingManager.queryPurchaseHistory(manager, "subs");
            LegacyBillingManager.resetQuerying(manager, false);
          }

        })).start();
      }

      @Override
      public final void onConnectionFailed() {
        logger.debug("Could not connect to billing service");
        LegacyBillingManager.resetQuerying(manager, false);
      }
    };

    if (serviceBound) {
      connectionCallback.onConnected();
    } else {
      ServiceConnection serviceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
          try {
            logger.debug("Billing service connected");
            // Flag and service are set before onConnected, so the new thread sees a usable
            // service.
            manager.serviceBound = true;
            manager.service = IInAppBillingService.Stub.asInterface(service);
            connectionCallback.onConnected();
          } catch (Throwable e) {
            logger.error(e);
          }
        }

        public void onServiceDisconnected(ComponentName name) {
          logger.debug("Billing service disconnected");
          manager.serviceBound = false;
          // A disconnect is treated as a failure, clearing querying so a later call binds again.
          connectionCallback.onConnectionFailed();
        }
      };

      // Setting the package makes this an explicit intent aimed at the Play Store's billing
      // service.
      Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      serviceIntent.setPackage("com.android.vending");
      // Flag 1 is Context.BIND_AUTO_CREATE; a false return means no connection callback will come,
      // so the failure path clears the flag here.
      if (!context.bindService(serviceIntent, serviceConnection, 1)) {
        connectionCallback.onConnectionFailed();
      }
    }
  }

  // Clears the in-progress flag; the value passed is not used.
  static boolean resetQuerying(LegacyBillingManager manager, boolean value) {
    manager.querying = false;
    return false;
  }

  /**
   * Each string is one purchase's JSON; its productId and purchaseToken go to validate as UTF-8
   * bytes. If either field is absent, opt yields null and getBytes throws; this skips the
   * remaining purchases, and queryPurchaseHistory logs the error.
   */
  final void storePurchases(List<String> purchases, String itemType) {
    try {
      if (purchases == null) {
        return;
      }

      for (String purchase : purchases) {
        JSONObject jsonObj = new JSONObject(purchase);
        String productId = (String) jsonObj.opt("productId");
        String purchaseToken = (String) jsonObj.opt("purchaseToken");
        purchaseListener.validate(productId.getBytes("UTF-8"), purchaseToken.getBytes("UTF-8"), itemType, true);
      }

    } catch (Throwable t) {
      // Lets JSONException and UnsupportedEncodingException leave without a throws clause.
      throw rethrow(t);
    }
  }

  private void fetchProductDetails(List<String> skuList, List<PurchaseData> purchases, String itemType, String developerPayload) {
    try {

      Bundle querySkus = new Bundle();
      // putStringArrayList needs an ArrayList, so the list is copied into one.
      querySkus.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skuList));

      Bundle productDetails = service.getSkuDetails(3, context.getPackageName(), itemType, querySkus);
      int responseCode = productDetails.getInt("RESPONSE_CODE");
      logger.debug("Getting product details response: " + responseCode);
      // On a non-zero code nothing is cached, but the loop below still uses details cached by
      // earlier calls.
      if (responseCode == 0) {
        cacheProductDetails(productDetails.getStringArrayList("DETAILS_LIST"));
      }
      // Purchases whose product has no cached details are skipped, and the listener hears nothing
      // for them.
      for (PurchaseData data : purchases) {
        JSONObject product = this.productDetails.get(data.getProductId());
        if (product != null) {
          String currencyCode = (String) product.opt("price_currency_code");
          String title = (String) product.opt("title");
          Number priceAmountMicros = (Number) product.opt("price_amount_micros");
          // Price stays 0 when the product JSON has no micros value.
          float price = 0;
          if (priceAmountMicros != null) {
            price = new BigDecimal(priceAmountMicros.longValue()).divide(MICROS_PER_UNIT).floatValue();
          }
          PurchaseData updatedData = data.withPrice(price)
              .withProductTitle(title)
              .withPriceCurrency(currencyCode)
              .withProductType("subs".equalsIgnoreCase(itemType) ? PurchaseData.ProductType.SUBSCRIPTION : PurchaseData.ProductType.ITEM);
          this.purchaseListener.update(updatedData, itemType, developerPayload);
        }
      }
    } catch (Throwable t) {
      logger.debug("Error while getting product details: " + t.getMessage());
      logger.error(t);
    }
  }

  /**
   * A product entry without productId makes get throw JSONException. That stops caching the rest,
   * and fetchProductDetails then logs it and updates no purchases.
   */
  private void cacheProductDetails(List<String> productDetailsList) throws JSONException {
    if (productDetailsList == null) {
      return;
    }
    for (String productInfo : productDetailsList) {
      JSONObject json = new JSONObject(productInfo);
      String productId = (String) json.get("productId");
      // A later entry with the same productId replaces the earlier one.
      this.productDetails.put(productId, json);
    }
  }

  @Override
  public final void processPurchases(List<PurchaseData> purchases, String type, String devPayload) {
    // Holds one id per purchase lacking details, so two such purchases of one product add it
    // twice.
    ArrayList unknownSkuPurchases = new ArrayList();

    for (PurchaseData purchase : purchases) {
      String productId = purchase.getProductId();
      if (!productDetails.containsKey(productId)) {
        unknownSkuPurchases.add(productId);
      }
    }

    // Runs even when every id is cached; the service is then asked about an empty list, and the
    // cached details are still applied.
    fetchProductDetails(unknownSkuPurchases, purchases, type, devPayload);
  }

  static void queryPurchaseHistory(LegacyBillingManager manager, String itemType) {
    logger.debug(new StringBuilder("Reading purchase history, product type: ").append(itemType).toString());

    try {
      // API version 6; the null continuation token starts from the beginning of the history.
      Bundle purchaseHistory = manager.service.getPurchaseHistory(6, manager.context.getPackageName(), itemType, null, Bundle.EMPTY);
      int responseCode = purchaseHistory.getInt("RESPONSE_CODE");

      if (responseCode == 0) {
        List<String> purchases = purchaseHistory.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        manager.storePurchases(purchases, itemType);
      }

    } catch (Throwable t) {
      // Failures are only logged, so the caller goes on to the next product type.
      logger.debug(new StringBuilder("Error while getting purchase history: ").append(t).toString());
      logger.error(t);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable leaves unchanged; callers write
    // throw rethrow(t) so the compiler treats that path as ending.
    throw (T) thrown;
  }

  /**
   * Lets queryPurchases run the same follow-up whether the service was already bound or is bound
   * now.
   */
  interface ConnectionCallback {
    void onConnected();
    void onConnectionFailed();
  }
}
