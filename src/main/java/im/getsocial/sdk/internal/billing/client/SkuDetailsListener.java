package im.getsocial.sdk.internal.billing.client;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Receives the product details asked for with querySkuDetailsAsync.
 */
public interface SkuDetailsListener {
  void onResponse(BillingResult result, List<SkuDetails> skuDetails);
}
