/*
 * Reads Google Play install referrer data through an optionally bound fetcher and passes any
 * non-null result to referral attribution with the Google Play source. If no fetcher is bound,
 * nothing is logged or awaited. Otherwise fetch blocks on a one-count latch that the callback
 * releases, whatever the result.
 */
package im.getsocial.sdk.invites.deferred;

import im.getsocial.sdk.internal.core.InstallReferrerFetcher;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.inject.Optional;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.invites.internal.attribution.ReferralAttribution;
import im.getsocial.sdk.invites.referrer.ReferralSource;

import java.util.concurrent.CountDownLatch;

public final class GoogleReferrerFetcher {

    private static final Logger log = LoggerFactory.getLogger(GoogleReferrerFetcher.class);
    /**
     * May be null when no InstallReferrerFetcher is bound; fetch then returns at once without waiting.
     */
    @Inject @Optional InstallReferrerFetcher referrerFetcher;
    @Inject ReferralAttribution attribution;

    /**
     * The injector sets referrerFetcher only when one is bound, which is why fetch checks it for
     * null first.
     */
    private GoogleReferrerFetcher() {
        Injector.inject(this);
    }

    public static void fetch() {
        GoogleReferrerFetcher fetcher = new GoogleReferrerFetcher();
        if (fetcher.referrerFetcher == null) {
            return;
        }
        log.info("It's a first app launch, let's check Google referral data");
        final CountDownLatch latch = new CountDownLatch(1);
        fetcher.referrerFetcher.fetchReferrer(result -> {
            log.debug("Got a response from fetchReferrer: %s", result);
            // Only null skips attribution; the result is passed on as is, with no emptiness check.
            if (result != null) {
                fetcher.attribution.attribute(ReferralSource.GOOGLE_PLAY, result);
            }
            latch.countDown();
        });
        // Block until the callback has delivered its result
        try {
            latch.await();
        } catch (InterruptedException e) {
            log.info("Interrupted await");
        }
    }

}
