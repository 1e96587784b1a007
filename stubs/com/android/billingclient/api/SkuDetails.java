// Stand-in for the Play Billing Library's SkuDetails (com.android.billingclient:billing), an outside
// library no registry here serves. Only the members the SDK calls; the billing stand-in never hands
// out any, since nothing is for sale or bought.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  private final JSONObject json;

  public SkuDetails(String originalJson) throws JSONException {
    json = new JSONObject(originalJson);
  }

  public String getSku() {
    return json.optString("productId");
  }

  public String getTitle() {
    return json.optString("title");
  }

  public long getPriceAmountMicros() {
    return json.optLong("price_amount_micros");
  }

  public String getPriceCurrencyCode() {
    return json.optString("price_currency_code");
  }
}
