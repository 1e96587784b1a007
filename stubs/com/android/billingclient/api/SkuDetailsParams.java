// Stand-in for the Play Billing Library's SkuDetailsParams (com.android.billingclient:billing), an
// outside library no registry here serves. Only the members the SDK calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
  private final String skuType;
  private final List<String> skus;

  private SkuDetailsParams(String skuType, List<String> skus) {
    this.skuType = skuType;
    this.skus = skus;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public String toString() {
    return "SkuDetailsParams{type=" + skuType + ", skus=" + skus + "}";
  }

  public static final class Builder {
    private String skuType;
    private List<String> skus;

    public Builder setType(String type) {
      this.skuType = type;
      return this;
    }

    public Builder setSkusList(List<String> skusList) {
      this.skus = new ArrayList<>(skusList);
      return this;
    }

    public SkuDetailsParams build() {
      if (skuType == null || skus == null) {
        throw new IllegalArgumentException("SKU type and SKU list are required");
      }
      return new SkuDetailsParams(skuType, skus);
    }
  }
}
