/*
 * Checks how analytics events reach the server: an activity lifecycle start sends a session start,
 * a short pause keeps the stored session start time, and explicit exception and session-end events
 * are each sent exactly once. It also checks that a send made with no network keeps its events in
 * EventStorage and that the next tracked event sends them as well. The tests read the SDK's own
 * components through standIn.container and the events received through standIn.server.
 * drainAnalyticsThread queues a marker task behind the pending analytics work, so that a storage
 * check made after it sees that work finished.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import im.getsocial.sdk.internal.analytics.model.EventSource;
import im.getsocial.sdk.internal.analytics.sender.EventSender;
import im.getsocial.sdk.internal.analytics.storage.EventStorage;
import im.getsocial.sdk.internal.analytics.tracking.Analytics;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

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

    /** Waits until the analytics thread has run everything queued on it so far. */
    private void drainAnalyticsThread() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // The countdown runs only after the tasks queued before it, so returning from the wait
        // means those tasks have run.
        standIn.container.get(EventSender.class).execute(done::countDown);
        // The 20 second bound makes a stuck analytics thread fail the test instead of hanging it.
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    /**
     * Lists events still held in storage; once a send succeeds they are removed, so an empty list
     * means nothing is waiting to be sent.
     */
    private List<String> storedEventNames() {
        final List<String> names = new ArrayList<>();
        for (EventSource event : standIn.container.get(EventStorage.class).getEvents()) {
            names.add(event.getName());
        }
        return names;
    }

    @Test
    public void anAppSessionStartFromTheLifecycleReachesTheServer() {
        // setup() drives the activity through create, start and resume, which is what produces the
        // session start event.
        Robolectric.buildActivity(Activity.class).setup();

        StandIn.await(() -> standIn.server.analyticsEventNames().contains("app_session_start"));
    }

    @Test
    public void aShortPauseKeepsTheSessionsStartTime() {
        final ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        final KeyValueStorage storage = standIn.container.get(KeyValueStorage.class);
        // Seeds a known start time, so the test can tell whether the resume below overwrote it.
        storage.put("application_did_become_active_event_timestamp", 1000L);

        activity.pause();
        // Advances the main looper by 500 ms of simulated time between pause and resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        activity.resume();

        // The value is still 1000, so a 500 ms pause was treated as part of the same session and
        // no new start time was written.
        assertEquals(1000L, storage.getLong("application_did_become_active_event_timestamp"));
    }

    @Test
    public void exceptionsAndSessionEndsAreSentOnceEach() throws Exception {
        final Analytics analytics = standIn.container.get(Analytics.class);

        analytics.trackException(new IllegalStateException("boom"));
        analytics.trackSession(1000, 1090);
        // Waits until both events have arrived, then drains the thread so any duplicate send
        // already queued has run before the counts are taken.
        StandIn.await(() -> standIn.server.analyticsEventNames().containsAll(java.util.Arrays.asList("app_exception", "app_session_end")));
        drainAnalyticsThread();

        assertEquals(1, Collections.frequency(standIn.server.analyticsEventNames(), "app_exception"));
        assertEquals(1, Collections.frequency(standIn.server.analyticsEventNames(), "app_session_end"));
        // After a successful send, storage is empty.
        assertTrue(storedEventNames().isEmpty());
    }

    @Test
    public void aFailedSendKeepsTheEventsForTheNextSend() throws Exception {
        final Analytics analytics = standIn.container.get(Analytics.class);
        final ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the current network, so it can be restored after the offline part of the test.
        final NetworkInfo network = connectivity.getActiveNetworkInfo();

        // With no active network the SDK sees itself as offline, so the send below cannot succeed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        analytics.track("kept_event", null);
        drainAnalyticsThread();

        assertFalse(standIn.server.analyticsEventNames().contains("kept_event"));
        // The failed send left the event in storage instead of dropping it.
        assertEquals(Collections.singletonList("kept_event"), storedEventNames());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Tracking a new event once online triggers a send that also carries the stored event.
        analytics.track("next_event", null);

        StandIn.await(() -> standIn.server.analyticsEventNames().containsAll(java.util.Arrays.asList("kept_event", "next_event")));
        drainAnalyticsThread();
        // Both events went out, so nothing is left in storage.
        assertTrue(storedEventNames().isEmpty());
    }
}
