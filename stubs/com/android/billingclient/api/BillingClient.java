// Stand-in for the Play Billing Library's BillingClient (com.android.billingclient:billing), an outside
// library no registry here serves. Only the members the SDK calls; it answers unpaid: nothing was bought,
// the purchase history is empty and no product details are known.
package com.android.billingclient.api;

import android.content.Context;

import im.getsocial.sdk.internal.billing.client.BillingResult;
import im.getsocial.sdk.internal.billing.client.BillingSetupListener;
import im.getsocial.sdk.internal.billing.client.PurchaseHistoryListener;
import im.getsocial.sdk.internal.billing.client.PurchasesUpdatedListener;
import im.getsocial.sdk.internal.billing.client.SkuDetailsListener;

import java.util.Collections;

public class BillingClient {
  private final Context context;
  private final PurchasesUpdatedListener listener;
  private boolean connected;

  private BillingClient(Context context, PurchasesUpdatedListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    return new Builder(context);
  }

  public void startConnection(BillingSetupListener setupListener) {
    connected = true;
    // Reports OK at once on the calling thread with no service connection. The library instead
    // binds to Google Play's billing service and reports later.
    setupListener.onSetupFinished(new BillingResult(BillingResult.OK, "connected"));
  }

  public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsListener skuDetailsListener) {
    // Always answers with an empty list whatever SKUs are asked for, whereas the library queries
    // Google Play for them.
    skuDetailsListener.onResponse(result(), Collections.<SkuDetails>emptyList());
  }

  public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryListener historyListener) {
    historyListener.onPurchaseHistoryResponse(result(), Collections.emptyList());
  }

  private BillingResult result() {
    return connected ? new BillingResult(BillingResult.OK, "no purchases")
        : new BillingResult(-1, "service disconnected");
  }

  public static final class Builder {
    private final Context context;
    private PurchasesUpdatedListener listener;

    private Builder(Context context) {
      this.context = context;
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    public BillingClient build() {
      if (context == null || listener == null) {
        throw new IllegalArgumentException("Context and listener are required");
      }
      return new BillingClient(context, listener);
    }
  }
}
