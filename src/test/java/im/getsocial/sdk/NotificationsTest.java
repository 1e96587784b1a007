/*
 * Drives the SDK's notification use cases against the backend that StandIn starts for each test,
 * using two users. setUp gives the first user (the recipient) a custom identity and then resets to
 * a new anonymous user, the sender. So sendToRecipient sends as the sender, and becomeRecipient
 * switches back to read what arrived. Every helper wraps an asynchronous call in a CallResult and
 * blocks until it answers. The later tests feed hand-built PushNotification payloads straight to
 * NotificationProcessor and to the received-listener use case, to check reading, dropping and
 * listener delivery.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionTypes;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.internal.config.HadesApi;
import im.getsocial.sdk.internal.config.MetaDataKey;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationContent;
import im.getsocial.sdk.notifications.NotificationContentAccessor;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.internal.model.PushNotification;
import im.getsocial.sdk.notifications.internal.state.PushNotifications;
import im.getsocial.sdk.notifications.usecases.GetNotificationsCountUseCase;
import im.getsocial.sdk.notifications.usecases.GetNotificationsUseCase;
import im.getsocial.sdk.notifications.usecases.HasUnreadNotificationsUseCase;
import im.getsocial.sdk.notifications.usecases.InvokeOnReceivedNotificationListenerUseCase;
import im.getsocial.sdk.notifications.usecases.MarkNotificationsUseCase;
import im.getsocial.sdk.notifications.usecases.NotificationProcessor;
import im.getsocial.sdk.notifications.usecases.RegisterPushTokenUseCase;
import im.getsocial.sdk.notifications.usecases.SendNotificationUseCase;
import im.getsocial.sdk.notifications.usecases.SetNotificationFlagUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Custom identity that lets becomeRecipient switch back to the first user after setUp has
     * reset to a new one.
     */
    private final Identity recipientIdentity = Identity.createCustomIdentity("my-app", "recipient", "secret");
    private StandIn standIn;
    /**
     * Both ids are recorded in setUp; senderId is the user that stays current until a test calls
     * becomeRecipient.
     */
    private String recipientId;
    private String senderId;

    @Before
    public void setUp() throws Exception {
        // The server must be up before init, and init must finish before any user call below.
        standIn = StandIn.start(application);
        StandIn.init("test-app");
        // The user present right after init becomes the recipient, so its id has to be read before
        // resetUser replaces it.
        recipientId = GetSocial.getCurrentUser().getId();
        final CallResult<Void> added = new CallResult<>();
        // A conflict is treated like success by setting added.done, so setUp goes on either way.
        GetSocial.getCurrentUser().addIdentity(recipientIdentity, added.completion(), conflict -> added.done.set(true), added.failure());
        added.get();
        final CallResult<Void> reset = new CallResult<>();
        // resetUser makes a new anonymous user, which stays current and acts as the sender in
        // every test.
        GetSocial.resetUser(reset.completion(), reset.failure());
        reset.get();
        senderId = GetSocial.getCurrentUser().getId();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Sends as whoever is current (the sender, until becomeRecipient) to the recipient's id only.
     * It blocks until the send finishes, and a failure fails the test through CallResult.
     */
    private void sendToRecipient(final NotificationContent content) {
        final CallResult<Void> sent = new CallResult<>();
        new SendNotificationUseCase().execute(SendNotificationTarget.users(UserIdList.usersWithIds(recipientId)),
                NotificationContentAccessor.getData(content), sent.completion(), sent.failure());
        sent.get();
    }

    /**
     * Switches to the recipient through its custom identity; the assert checks the switch landed
     * on the same id setUp recorded.
     */
    private void becomeRecipient() {
        final CallResult<Void> switched = new CallResult<>();
        GetSocial.switchUser(recipientIdentity, switched.completion(), switched.failure());
        switched.get();
        assertEquals(recipientId, GetSocial.getCurrentUser().getId());
    }

    /**
     * Reads only the first page, at most 10 entries, which is enough for the one or two
     * notifications each test sends.
     */
    private static List<Notification> notifications(final NotificationsQuery query) {
        final CallResult<PagingResult<Notification>> page = new CallResult<>();
        new GetNotificationsUseCase().execute(new PagingQuery<>(query).withLimit(10), page.callback(), page.failure());
        return page.get().getEntries();
    }

    private static int count(final NotificationsQuery query) {
        final CallResult<Integer> count = new CallResult<>();
        new GetNotificationsCountUseCase().execute(query, count.callback(), count.failure());
        return count.get();
    }

    private static boolean hasUnread() {
        final CallResult<Boolean> unread = new CallResult<>();
        new HasUnreadNotificationsUseCase().execute(unread.callback(), unread.failure());
        return unread.get();
    }

    /**
     * Runs call on a fresh thread and joins it, so the call runs off the test thread. The value
     * comes back through an AtomicReference, and an exception the call threw is rethrown here
     * instead of being lost with the worker.
     */
    private static <T> T onWorker(final java.util.concurrent.Callable<T> call) throws Exception {
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<Exception> error = new AtomicReference<>();
        final Thread thread = new Thread(() -> {
            try {
                value.set(call.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        thread.start();
        thread.join();
        if (error.get() != null) {
            throw error.get();
        }
        return value.get();
    }

    @Test
    public void aSentNotificationWithUploadedMediaReachesTheRecipient() {
        // a video over the stand-in's upload limit (10 MB): the upload's error, and nothing sent
        final CallResult<Void> tooLarge = new CallResult<>();
        // 10485761 bytes is one byte more than 10 × 1024 × 1024, so this is the smallest video
        // over the limit.
        new SendNotificationUseCase().execute(SendNotificationTarget.users(UserIdList.usersWithIds(recipientId)),
                NotificationContentAccessor.getData(NotificationContent.notificationWithText("Too large")
                        .withMediaAttachment(MediaAttachment.video(new byte[10485761]))), tooLarge.completion(), tooLarge.failure());
        assertEquals(ErrorCode.MEDIAUPLOAD_FILE_SIZE_OVER_LIMIT, tooLarge.awaitError().getCode());

        // The action's data names the sender, so the action that arrives can be checked against
        // senderId.
        final Map<String, String> data = new HashMap<>();
        data.put("$user_id", senderId);
        sendToRecipient(NotificationContent.notificationWithText("Hello there")
                .withTitle("Greeting")
                .withAction(Action.create(ActionTypes.ADD_FRIEND, data))
                .withMediaAttachment(MediaAttachment.image(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))));
        // The list is read as the recipient; a size of 1 also shows the oversized send delivered
        // nothing.
        becomeRecipient();

        final List<Notification> received = notifications(NotificationsQuery.withAllStatuses());

        assertEquals(1, received.size());
        final Notification notification = received.get(0);
        assertEquals("Hello there", notification.getText());
        assertEquals("Greeting", notification.getTitle());
        assertEquals(ActionTypes.ADD_FRIEND, notification.getAction().getType());
        assertEquals(senderId, notification.getAction().getData().get("$user_id"));
        assertEquals(senderId, notification.getSender().getId());
        assertNotNull(notification.getAttachment());
        // The bitmap was uploaded, so the attachment holds a URL under the server's media/ path
        // instead of the image.
        assertTrue(notification.getAttachment().getImageUrl().startsWith(standIn.server.url() + "media/"));
    }

    @Test
    public void theCountAndUnreadStateFollowMarkingAsRead() {
        // Two sends leave two unread notifications for the recipient.
        sendToRecipient(NotificationContent.notificationWithText("one"));
        sendToRecipient(NotificationContent.notificationWithText("two"));
        becomeRecipient();

        assertEquals(2, count(NotificationsQuery.withAllStatuses()));
        assertTrue(hasUnread());

        // Collects the ids of both notifications, then marks them all read in one call.
        final List<String> ids = new ArrayList<>();
        for (Notification notification : notifications(NotificationsQuery.withAllStatuses())) {
            ids.add(notification.getId());
        }
        final CallResult<Void> marked = new CallResult<>();
        new MarkNotificationsUseCase().execute(ids, "read", marked.completion(), marked.failure());
        marked.get();

        // After marking, nothing is unread; both now count under read and none under unread.
        assertFalse(hasUnread());
        assertEquals(2, count(NotificationsQuery.withStatuses("read")));
        assertEquals(0, count(NotificationsQuery.withStatuses("unread")));
    }

    @Test
    public void aNullQueryOrALimitOfZeroFailsBeforeAnyRequest() {
        // A limit of 0 is rejected with code 204 and this message, and each of the three calls
        // here fails through its failure callback.
        final CallResult<PagingResult<Notification>> zero = new CallResult<>();
        new GetNotificationsUseCase().execute(new PagingQuery<>(NotificationsQuery.withAllStatuses()).withLimit(0), zero.callback(), zero.failure());
        // awaitError is read twice, once for the code and once for the message, both from the same
        // failure.
        assertEquals(204, zero.awaitError().getCode());
        assertEquals("Limit should be greater than zero", zero.awaitError().getMessage());

        final CallResult<PagingResult<Notification>> none = new CallResult<>();
        new GetNotificationsUseCase().execute(null, none.callback(), none.failure());
        assertEquals(204, none.awaitError().getCode());

        final CallResult<Integer> noCountQuery = new CallResult<>();
        new GetNotificationsCountUseCase().execute(null, noCountQuery.callback(), noCountQuery.failure());
        assertEquals(204, noCountQuery.awaitError().getCode());
    }

    @Test
    public void thePushFlagIsStoredByTheServer() throws Exception {
        // HadesApi comes from the SDK's container, so the flag is read back from the server rather
        // than taken from the use case's result.
        final HadesApi api = standIn.container.get(HadesApi.class);
        // A freshly made user starts with the flag on.
        assertTrue(onWorker(() -> api.isPushNotificationsEnabled().getValue()));

        final CallResult<Void> disabled = new CallResult<>();
        new SetNotificationFlagUseCase().execute(false, disabled.completion(), disabled.failure());
        disabled.get();

        assertFalse(onWorker(() -> api.isPushNotificationsEnabled().getValue()));
    }

    @Test
    public void aRegisteredPushTokenReachesTheUsersPushTargets() {
        final CallResult<Void> registered = new CallResult<>();
        // The token is registered for the current user, which after setUp is the sender, so the
        // server lists it under senderId; the SDK's PushNotifications state keeps the same token.
        new RegisterPushTokenUseCase().execute("device-token-1", registered.completion(), registered.failure());
        registered.get();

        assertEquals(Collections.singletonList("device-token-1"), standIn.server.pushTokens(senderId));
        assertEquals("device-token-1", standIn.container.get(PushNotifications.class).getPushToken());
    }

    @Test
    public void aClickedPushIsMarkedReadAndItsActionDispatched() {
        final Map<String, String> data = new HashMap<>();
        data.put("$user_id", senderId);
        sendToRecipient(NotificationContent.notificationWithText("Befriend me")
                .withAction(Action.create(ActionTypes.ADD_FRIEND, data)));
        becomeRecipient();
        final Notification sent = notifications(NotificationsQuery.withAllStatuses()).get(0);

        // The payload's user_id is the recipient, who is now current, and its action JSON repeats
        // the add_friend action the notification carried. Processing completes asynchronously, so
        // the outcome is polled.
        new NotificationProcessor().process(push(sent.getId(), recipientId, "{\"type\":\"add_friend\",\"data\":{\"$user_id\":\"" + senderId + "\"}}"));

        // await idles the main looper until the notification shows as read, and then, in a second
        // loop, until the sender has become the recipient's friend through the dispatched
        // add_friend.
        StandIn.await(() -> count(NotificationsQuery.withStatuses("read")) == 1);
        StandIn.await(() -> {
            final CallResult<Boolean> friend = new CallResult<>();
            Communities.isFriend(UserId.userWithId(senderId), friend.callback(), friend.failure());
            return friend.get();
        });
    }

    @Test
    public void aPushForAnotherUserIsDropped() {
        sendToRecipient(NotificationContent.notificationWithText("Not yours"));
        becomeRecipient();
        final Notification sent = notifications(NotificationsQuery.withAllStatuses()).get(0);

        // The push names the sender while the recipient is current, so processing must leave the
        // notification untouched: still one unread and none read.
        new NotificationProcessor().process(push(sent.getId(), senderId, null));

        assertEquals(0, count(NotificationsQuery.withStatuses("read")));
        assertEquals(1, count(NotificationsQuery.withStatuses("unread")));
    }

    @Test
    public void aReceivedPushGoesToTheReceivedListener() {
        final List<Notification> received = new ArrayList<>();
        Notifications.setOnNotificationReceivedListener(received::add);

        // The push goes straight to the listener use case, and the listener gets a Notification
        // built from the payload's id and text.
        new InvokeOnReceivedNotificationListenerUseCase().invoke(push("n-1", senderId, null));

        assertEquals(1, received.size());
        assertEquals("n-1", received.get(0).getId());
        assertEquals("Pushed text", received.get(0).getText());
    }

    @Test
    public void withCustomClickHandlingAClickWaitsForTheAppsClickListener() throws Exception {
        // The setUp instance is stopped and replaced by one from startWith, whose config sets
        // CUSTOM_CLICK_HANDLING to true and which never calls init.
        standIn.stop();
        standIn = StandIn.startWith(application, MetaDataKey.PushKeys.CUSTOM_CLICK_HANDLING, "true");
        final List<Notification> clicked = new ArrayList<>();

        // clicked before the SDK is initialized and before the app set its listener
        new NotificationProcessor().process(push("n-2", senderId, null));
        // Idling the main looper runs whatever the click posted; no listener exists yet, so the
        // click has to be held.
        shadowOf(Looper.getMainLooper()).idle();
        // Setting the listener must hand over the held click at once, since the asserts follow
        // without any waiting.
        Notifications.setOnNotificationClickedListener((notification, context) -> clicked.add(notification));

        assertEquals(1, clicked.size());
        assertEquals("n-2", clicked.get(0).getId());
    }

    /**
     * Builds the payload a push would carry: fixed text "Pushed text", the given id and target
     * user, and the action JSON only when one is given.
     */
    private static PushNotification push(final String id, final String userId, final String action) {
        final Map<String, String> payload = new HashMap<>();
        payload.put("id", id);
        payload.put("text", "Pushed text");
        payload.put("user_id", userId);
        if (action != null) {
            payload.put("action", action);
        }
        return new PushNotification(payload, false);
    }
}
