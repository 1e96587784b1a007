/*
 * Tracks in-app purchases. start and stop reach a billing collector only when three checks pass:
 * the billing permission is granted, a collector class is on the classpath, and the purchase
 * config is enabled. validateRawPurchases sends raw purchase data and its signature to
 * PurchaseSync along with the last saved checkpoint for that product type. If nothing comes back,
 * it saves the returned checkpoint at once; otherwise it passes the purchases to the collector.
 * The tracker gives itself to the collector as its PurchaseListener, and its onPurchase reports a
 * purchase to analytics and saves the checkpoint. Subscriptions and all other products keep
 * separate checkpoints.
 */
package im.getsocial.sdk.internal.config;

import android.content.Context;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.iap.internal.config.PurchaseConfig;
import im.getsocial.sdk.iap.internal.model.PurchaseQuery;
import im.getsocial.sdk.iap.internal.sync.PurchaseSync;
import im.getsocial.sdk.internal.analytics.tracking.Analytics;
import im.getsocial.sdk.internal.billing.BillingManager;
import im.getsocial.sdk.internal.billing.LegacyBillingManager;
import im.getsocial.sdk.internal.billing.PlayBillingManager;
import im.getsocial.sdk.internal.billing.PurchaseListener;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;

import java.util.List;

public class PurchaseTracker implements PurchaseTrackable, PurchaseListener {

    private static final Logger LOG = LoggerFactory.getLogger(PurchaseTracker.class);
    private BillingManager purchaseCollector;
    @Inject
    Context context;
    @Inject
    Analytics analytics;
    @Inject
    KeyValueStorage keyValueStorage;
    @Inject
    PurchaseConfig purchaseConfig;
    @Inject
    PurchaseSync purchaseSync;

    /**
     * Static, so the permission result is shared by all instances. -1 means not yet checked, and
     * because Android's denied result is also -1, a denial is checked again on every call.
     */
    private static int billingPermission = -1;

    public PurchaseTracker() {
        // Fills the @Inject fields from the container; they stay null until this runs. Analytics,
        // PurchaseConfig and PurchaseSync come from CoreRegistration, and Context and
        // KeyValueStorage come from ServiceRegistry.
        Injector.inject(this);
    }

    @Override
    public final void start() {
        if (isTrackingEnabled()) {
            purchaseCollector.start();
        }
    }

    @Override
    public final void stop() {
        if (isTrackingEnabled()) {
            purchaseCollector.stop();
        }
    }

    private boolean isTrackingEnabled() {
        if (billingPermission == -1) {
            billingPermission = context.checkCallingOrSelfPermission("com.android.vending.BILLING");
        }

        // The collector is chosen once and kept, before the permission result is looked at. The
        // Play Billing Library class is preferred, the older billing service interface is the
        // fallback, and with neither the field stays null.
        if (purchaseCollector == null) {
            if (isBillingLibraryAvailable()) {
                LOG.debug("Using Billing Library to track purchases.");
                purchaseCollector = new PlayBillingManager(this);
            } else if (isBillingServiceAvailable()) {
                LOG.debug("Using Billing Service to track purchases.");
                purchaseCollector = new LegacyBillingManager(this);
            } else {
                LOG.debug("None of purchase collectors can be used.");
            }
        }

        if (billingPermission == -1) {
            LOG.debug("Purchase tracking is disabled because PackageManager denied permission.");
            return false;
        }

        if (purchaseCollector == null) {
            LOG.debug("Purchase tracking is disabled because there is no available tracker");
            return false;
        }

        // Asked on every call, not kept like the two results above.
        if (!purchaseConfig.isEnabled()) {
            LOG.debug("Purchase tracking is not enabled on Dashboard");
            return false;
        }

        return true;
    }

    private static boolean isBillingLibraryAvailable() {
        try {
            Class.forName("com.android.billingclient.api.BillingClient");
            return true;
        } catch (Exception e) {
            LOG.debug("Failed to find Billing Client class.");
            LOG.error(e);
            return false;
        }
    }

    private static boolean isBillingServiceAvailable() {
        try {
            Class.forName("com.android.vending.billing.IInAppBillingService");
            return true;
        } catch (Throwable e) {
            LOG.debug("Failed to find Billing Service class.");
            LOG.error(e);
            return false;
        }
    }

    @Override
    public final void validateRawPurchases(byte[] data, byte[] signature, String productType, boolean restore) {
        String checkpoint;
        // The match ignores case, so "SUBS" uses the subscription checkpoint; any other type, null
        // included, uses the in-app one.
        if ("subs".equalsIgnoreCase(productType)) {
            checkpoint = keyValueStorage.getCheckpoint("last_iap_checkpoint_subscription");
        } else {
            checkpoint = keyValueStorage.getCheckpoint("last_iap_checkpoint");
        }

        PurchaseQuery purchaseQuery = PurchaseQuery.builder()
            .withCheckpoint(checkpoint)
            .withData(data)
            .withSignature(signature)
            .withSubscription("subs".equalsIgnoreCase(productType))
            .withRestore(restore)
            .build();

        // On error only a debug line is logged, and the stored checkpoint stays as it was.
        PurchaseSync.sync(purchaseQuery, result -> {
            List purchases = result.purchases;
            String newCheckpoint = result.checkpoint;

            // With no purchases the collector is not called, so the new checkpoint is saved here
            // directly.
            if (purchases.isEmpty()) {
                LOG.debug("No purchase to track");
                saveCheckpoint(productType, newCheckpoint);
                return;
            }

            // Turns every non-subscription type into "inapp", so "INAPP" or an unknown type is
            // passed on as "inapp".
            String normalizedType = "subs".equalsIgnoreCase(productType) ? "subs" : "inapp";
            purchaseCollector.collect(purchases, normalizedType, newCheckpoint);
        }, error -> LOG.debug("Could not validate raw purchases, error: " + error.getMessage()));
    }

    @Override
    public final void onPurchase(PurchaseData purchase, String productType, String checkpoint) {
        analytics.trackPurchase(purchase);
        // Saves the checkpoint that came with this purchase, after analytics has been told about
        // it.
        saveCheckpoint(productType, checkpoint);
    }

    private void saveCheckpoint(String productType, String checkpoint) {
        LOG.debug("Updating checkpoint for product type: " + productType);
        String checkpointKey;
        if ("subs".equalsIgnoreCase(productType)) {
            checkpointKey = "last_iap_checkpoint_subscription";
        } else {
            checkpointKey = "last_iap_checkpoint";
        }

        keyValueStorage.saveCheckpoint(checkpointKey, checkpoint);
    }
}
