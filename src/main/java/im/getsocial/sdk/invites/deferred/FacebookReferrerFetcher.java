/*
 * Asks the injected deferred link client for Facebook deferred app link data and, when a non-empty
 * URL comes back, passes it to referral attribution with the Facebook source, keyed by the url
 * referrer key. fetch waits on a one-count latch until the callback has run, so by the time it
 * returns, attribution is either done or skipped.
 */
package im.getsocial.sdk.invites.deferred;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.util.Validators;
import im.getsocial.sdk.invites.handlers.applinks.DeferredLinkClient;
import im.getsocial.sdk.invites.internal.attribution.ReferralAttribution;
import im.getsocial.sdk.invites.referrer.ReferralSource;
import im.getsocial.sdk.invites.referrer.ReferrerKeys;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class FacebookReferrerFetcher {

    private static final Logger log = LoggerFactory.getLogger(FacebookReferrerFetcher.class);
    @Inject DeferredLinkClient client;
    @Inject ReferralAttribution attribution;

    /**
     * Private so that instances are only made inside fetch; the injector fills client and
     * attribution before they are used.
     */
    private FacebookReferrerFetcher() {
        Injector.inject(this);
    }

    public static void fetch() {
        FacebookReferrerFetcher fetcher = new FacebookReferrerFetcher();
        log.info("It's a first app launch, let's check FB referral data");
        // The callback counts the latch down whether or not a URL arrived, so an empty response
        // still ends the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        fetcher.client.fetchDeferredAppLinkData(url -> {
            log.debug("Got a response from fetchDeferredAppLinkData: %s", url);
            if (!Validators.isNullOrEmpty(url)) {
                Map<String, String> params = new HashMap<>();
                params.put(ReferrerKeys.url, url);
                fetcher.attribution.attribute(ReferralSource.FACEBOOK, params);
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
