package im.getsocial.sdk.iap.internal.model;

/**
 * A purchase to validate: the store's receipt data and signature, the checkpoint of the last
 * validated purchase, whether it is a subscription and whether to validate against the store.
 */
public final class PurchaseQuery {
    public final byte[] receipt;
    /** The store's signature of the receipt. */
    public final byte[] product;
    public final String checkpoint;
    public final boolean isSubscription;
    public final boolean validateOnline;

    private PurchaseQuery(Builder builder) {
        this.receipt = builder.data;
        this.product = builder.signature;
        this.checkpoint = builder.checkpoint;
        this.isSubscription = builder.subscription;
        this.validateOnline = builder.restore;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private byte[] data;
        private byte[] signature;
        private String checkpoint;
        private boolean subscription;
        private boolean restore;

        public Builder withData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder withSignature(byte[] signature) {
            this.signature = signature;
            return this;
        }

        public Builder withCheckpoint(String checkpoint) {
            this.checkpoint = checkpoint;
            return this;
        }

        public Builder withSubscription(boolean subscription) {
            this.subscription = subscription;
            return this;
        }

        public Builder withRestore(boolean restore) {
            this.restore = restore;
            return this;
        }

        public PurchaseQuery build() {
            return new PurchaseQuery(this);
        }
    }
}
