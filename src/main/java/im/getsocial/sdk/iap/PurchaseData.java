package im.getsocial.sdk.iap;

import im.getsocial.sdk.internal.util.Validators;

import java.util.Locale;

/**
 * Purchase details filled in through chained with-setters; canSend() decides whether the instance
 * holds enough to be sent.
 */
public class PurchaseData {

    private String productId;

    private ProductType productType;

    private String productTitle;

    private float price;

    private String priceCurrency;

    private long purchaseDate;

    private String purchaseId;

    /**
     * Stays 0 unless withValidationResult is called, so a purchase built by hand reports 0.
     */
    private long validationResult = 0;

    /**
     * Get product ID
     *
     * @return product id
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Get product type
     *
     * @return product type
     */
    public ProductType getProductType() {
        return productType;
    }

    /**
     * Get product title
     *
     * @return product title
     */
    public String getProductTitle() {
        return productTitle;
    }

    /**
     * Get product price
     *
     * @return product price
     */
    public float getPrice() {
        return price;
    }

    /**
     * Get product price currency
     *
     * @return product price currency
     */
    public String getPriceCurrency() {
        return priceCurrency;
    }

    /**
     * Get product purchase date
     *
     * @return product purchase date
     */
    public long getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * Get product transaction ID
     *
     * @return product transaction ID
     */
    public String getPurchaseId() {
        return purchaseId;
    }

    /**
     * Get product validation result
     *
     * @return product validation result
     */
    public long getValidationResult() {
        return validationResult;
    }

    /**
     * Set product ID
     *
     * @param productId
     *         product id
     *
     * @return current PurchaseData object
     */
    public PurchaseData withProductId(final String productId) {
        // Each with-setter stores the value as given and returns this, so calls can be chained in
        // any order. A later call overwrites an earlier one.
        this.productId = productId;
        return this;
    }

    /**
     * Set product type
     *
     * @param type
     *         product type
     *
     * @return current PurchaseData object
     */
    public PurchaseData withProductType(final ProductType type) {
        this.productType = type;
        return this;
    }

    /**
     * Set product price
     *
     * @param price
     *         product price
     *
     * @return current PurchaseData object
     */
    public PurchaseData withPrice(final float price) {
        this.price = price;
        return this;
    }

    /**
     * Set product price currency
     *
     * @param priceCurrency
     *         price currency
     *
     * @return current PurchaseData object
     */
    public PurchaseData withPriceCurrency(final String priceCurrency) {
        this.priceCurrency = priceCurrency;
        return this;
    }

    /**
     * Set product purchase date
     *
     * @param purchaseDate
     *         purchase date
     *
     * @return current PurchaseData object
     */
    public PurchaseData withPurchaseDate(final long purchaseDate) {
        this.purchaseDate = purchaseDate;
        return this;
    }

    /**
     * Set product title
     *
     * @param title
     *         product title
     *
     * @return current PurchaseData object
     */
    public PurchaseData withProductTitle(final String title) {
        this.productTitle = title;
        return this;
    }

    /**
     * Set product transaction ID
     *
     * @param purchaseId
     *         product transaction ID
     *
     * @return current PurchaseData object
     */
    public PurchaseData withPurchaseId(final String purchaseId) {
        this.purchaseId = purchaseId;
        return this;
    }

    /**
     * Set purchase validation result
     *
     * @param validationResult
     *         validation result
     *
     * @return current PurchaseData object
     */
    public PurchaseData withValidationResult(final long validationResult) {
        this.validationResult = validationResult;
        return this;
    }

    /**
     * Check that current PurchaseData instance has all required fields filled in.
     *
     * @return whether or not object can be sent
     */
    public boolean canSend() {
        // Requires product id, type, title and currency. Price, purchase date, purchase ID and
        // validation result are not part of this check, so zero or unset values there still pass.
        return Validators.isPresent(productId)
            && Validators.isNotNull(productType)
            && Validators.isPresent(productTitle)
            && Validators.isPresent(priceCurrency)
            && Validators.isPresent(productId);
    }

    /**
     * toString() yields the lower-case label, e.g. SUBSCRIPTION gives "subscription", not the
     * constant name.
     */
    public enum ProductType {
        ITEM("item"),
        SUBSCRIPTION("subscription");

        private final String _productType;

        ProductType(String productType) {
            _productType = productType;
        }

        @Override
        public final String toString() {
            // Locale.ROOT keeps the result the same under every default locale. With a Turkish
            // default, "item" would otherwise not survive toUpperCase/toLowerCase round trips.
            return _productType.toLowerCase(Locale.ROOT);
        }
    }
}
