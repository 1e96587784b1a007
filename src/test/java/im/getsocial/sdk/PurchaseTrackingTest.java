/*
 * Checks purchase tracking and receipt verification against the backend that StandIn starts. The
 * first test grants the billing permission and brings an activity to the foreground. It then
 * waits, through the SDK's log lines, until both purchase history reads finish, and expects no
 * stored checkpoints and no purchase event on the server. The second test sends a PurchaseQuery
 * straight through PurchaseRequest and reads back the server's answer.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import im.getsocial.sdk.iap.internal.model.PurchaseQuery;
import im.getsocial.sdk.iap.internal.model.PurchaseResponse;
import im.getsocial.sdk.iap.request.PurchaseRequest;
import im.getsocial.sdk.internal.analytics.sender.EventSender;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTrackingTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.start(application);
        StandIn.init("test-app");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void trackingAsksTheBillingLibraryAndOverTheUnpaidStandInSendsNothing() throws Exception {
        // the app that bills holds the permission; the stand-in's app settings turned tracking on
        shadowOf(application).grantPermissions("com.android.vending.BILLING");

        // the app comes to the foreground: the tracker reads both purchase histories
        Robolectric.buildActivity(Activity.class).setup();
        // Both successful history responses are awaited; checking any earlier could pass on state
        // the tracker has not yet written.
        StandIn.await(() -> historyResponses() == 2);
        final CountDownLatch analyticsIdle = new CountDownLatch(1);
        // A task handed to the EventSender counts the latch down, and the test waits up to 20 s
        // for it to run before reading the server's event names.
        standIn.container.get(EventSender.class).execute(analyticsIdle::countDown);
        assertTrue(analyticsIdle.await(20, TimeUnit.SECONDS));

        final KeyValueStorage storage = standIn.container.get(KeyValueStorage.class);
        assertNull(storage.getCheckpoint("last_iap_checkpoint"));
        assertNull(storage.getCheckpoint("last_iap_checkpoint_subscription"));
        assertFalse(standIn.server.analyticsEventNames().contains("purchase"));
    }

    /**
     * Counts the SDK log lines that report a history response with code 0; the first test waits
     * until there are two.
     */
    private static long historyResponses() {
        return ShadowLog.getLogsForTag("GetSocial").stream()
                .filter(log -> log.msg.startsWith("[PlayBillingManager] purchase history response code:0")).count();
    }

    @Test
    public void aReceiptGetsTheServersVerdict() {
        // Data and signature are UTF-8 JSON arrays holding one receipt and one signature.
        final PurchaseQuery query = PurchaseQuery.builder()
                .withCheckpoint("cp-1")
                .withData("[\"{\\\"productId\\\":\\\"gems\\\"}\"]".getBytes(StandardCharsets.UTF_8))
                .withSignature("[\"sig\"]".getBytes(StandardCharsets.UTF_8))
                .withSubscription(false)
                .withRestore(false)
                .build();

        final CallResult<PurchaseResponse> verdict = new CallResult<>();
        new PurchaseRequest().purchase(query, verdict.callback(), verdict.failure());

        final PurchaseResponse response = verdict.get();
        // The server answers with no verified purchases and returns the checkpoint the query sent.
        assertTrue(response.purchases.isEmpty());
        assertEquals("cp-1", response.checkpoint);
    }
}
