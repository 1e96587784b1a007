/*
 * Holds referral data back until a listener is set and any deep-link attribution has finished,
 * then hands it to the listener. handleDeepLink either tries delivery at once when no link is
 * given, or starts attribution and tries delivery from both its success and failure callbacks.
 * Each attempt goes through deliverReferralData, which marks data as pending so that a later
 * setListener call can retry.
 */
package im.getsocial.sdk.invites.referral;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.util.Validators;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralDataListener;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;
import im.getsocial.sdk.invites.internal.attribution.ReferralAttribution;
import im.getsocial.sdk.invites.referrer.ReferralSource;
import im.getsocial.sdk.invites.referrer.ReferrerKeys;

import java.util.HashMap;
import java.util.Map;

public class ReferralDataDispatcher {

    private static final Logger logger = LoggerFactory.getLogger(ReferralDataDispatcher.class);

    private final ReferralAttribution attribution;
    private final ReferralAcquisition acquisition;
    /**
     * True from the start of deep-link attribution until either callback runs; deliverReferralData
     * delivers nothing while it is set.
     */
    private boolean handlingDeepLink = false;
    /**
     * Set by every delivery attempt and cleared only by reset; setListener checks it to retry
     * delivery for data that arrived before any listener existed.
     */
    private boolean dataPending = false;
    private ReferralDataListener listener;

    @Inject
    protected ReferralDataDispatcher(ReferralAttribution attribution,
                                     ReferralAcquisition acquisition) {
        this.attribution = attribution;
        this.acquisition = acquisition;
    }

    public final void reset() {
        dataPending = false;
    }

    public final void handleDeepLink(String deepLinkToHandle) {
        // A null or empty link skips attribution and tries delivery straight away.
        boolean deepLinkPresent = !Validators.isNullOrEmpty(deepLinkToHandle);
        if (!deepLinkPresent) {
            deliverReferralData();
            return;
        }
        logger.debug("GetSocial deep link detected: %s", deepLinkToHandle);
        handlingDeepLink = true;
        final Map<String, String> info = new HashMap<>();
        info.put(ReferrerKeys.url, deepLinkToHandle);
        // Both callbacks clear handlingDeepLink before delivering, or the guard in
        // deliverReferralData would block delivery for good; on failure, whatever data the
        // acquisition already holds is still delivered.
        attribution.attribute(ReferralSource.DEEP_LINK, info,
            () -> {
                handlingDeepLink = false;
                deliverReferralData();
            }, (error) -> {
                logger.error("Failed to get referral data: " + error);
                handlingDeepLink = false;
                deliverReferralData();
            });
    }

    private void deliverReferralData() {
        dataPending = true;
        // Nothing is delivered while a deep link is still being processed;
        // it is called again once the deep link handling has finished.
        ReferralData referralData;
        // Delivery needs all three: no deep link in progress, non-null data from the acquisition,
        // and a listener.
        if (!handlingDeepLink && (referralData = acquisition.getReferralData()) != null && listener != null) {
            listener.onReferralDataReceived(referralData);
            // Clearing the stored data means each value reaches the listener once; later attempts
            // find null and do nothing.
            acquisition.setReferralData(null);
        }
    }

    public final void setListener(ReferralDataListener listener) {
        this.listener = listener;
        if (dataPending) {
            // Deliver data that became available before the listener was set.
            deliverReferralData();
        }
    }

}
