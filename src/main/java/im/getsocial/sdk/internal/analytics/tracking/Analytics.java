package im.getsocial.sdk.internal.analytics.tracking;

import im.getsocial.sdk.iap.PurchaseData;
import im.getsocial.sdk.internal.analytics.model.EventSource;
import im.getsocial.sdk.internal.analytics.queue.EventQueue;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns what the SDK sees (app sessions, uncaught exceptions, purchases) into analytics events.
 * Session timestamps are in seconds, as the lifecycle's Clock gives them.
 */
public class Analytics {

    private static final Logger logger = LoggerFactory.getLogger(Analytics.class);

    @Inject
    EventQueue eventQueue;

    @Inject
    SdkSettings sdkSettings;

    public Analytics() {
        Injector.inject(this);
    }

    /**
     * An SDK event; its time is the device clock now, shifted when it is sent.
     */
    public void track(final String name, final Map<String, String> properties) {
        final Map<String, String> eventProperties = properties == null ? new HashMap<String, String>() : new HashMap<>(properties);
        eventQueue.add(new EventSource(name, eventProperties, false, System.currentTimeMillis(),
                EventSource.TimestampSource.PENDING, sdkSettings.getDeviceUptime()));
    }

    public void trackSession(final long sessionStart, final long sessionEnd) {
        final Map<String, String> properties = new HashMap<>();
        properties.put("session_start", String.valueOf(sessionStart));
        properties.put("session_end", String.valueOf(sessionEnd));
        properties.put("duration", String.valueOf(sessionEnd - sessionStart));
        track("app_session_end", properties);
    }

    /**
     * The user is switched: the session that started at the last activation ends now. Nothing is
     * tracked when no activation was stored (0).
     */
    public void trackActivation(final long lastActivation, final long now) {
        if (lastActivation == 0) {
            return;
        }
        trackSession(lastActivation, now);
    }

    public void trackException(final Throwable throwable) {
        final StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        final Map<String, String> properties = new HashMap<>();
        properties.put("exception", throwable.getClass().getName());
        properties.put("message", String.valueOf(throwable.getMessage()));
        properties.put("stacktrace", stackTrace.toString());
        track("app_exception", properties);
    }

    /**
     * Only a purchase with all its required details (PurchaseData.canSend) is tracked.
     */
    public void trackPurchase(final PurchaseData purchase) {
        if (!purchase.canSend()) {
            logger.warn("Purchase is missing details, not tracked: " + purchase.getProductId());
            return;
        }
        final Map<String, String> properties = new HashMap<>();
        properties.put("product_id", purchase.getProductId());
        properties.put("product_type", purchase.getProductType().toString());
        properties.put("product_title", purchase.getProductTitle());
        properties.put("price", String.valueOf(purchase.getPrice()));
        properties.put("price_currency", purchase.getPriceCurrency());
        properties.put("purchase_date", String.valueOf(purchase.getPurchaseDate()));
        properties.put("purchase_id", purchase.getPurchaseId());
        properties.put("validation_result", String.valueOf(purchase.getValidationResult()));
        track("purchase", properties);
    }
}
