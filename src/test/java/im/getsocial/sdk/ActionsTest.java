/*
 * Checks that GetSocial.processAction carries out each supported action type: opening a URL starts
 * a view intent, adding a friend creates the friendship, and claiming a promo code raises its
 * claim count, while an unknown type or a missing parameter leaves both unchanged. Before each
 * test the SDK is started and initialised for "test-app", and it is stopped afterwards. Actions
 * take effect in the background, so each test polls with StandIn.await until the expected effect
 * shows.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import im.getsocial.sdk.actions.Action;
import im.getsocial.sdk.actions.ActionTypes;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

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

    /**
     * Blocks until the friendship check answers; CallResult.get throws an AssertionError if the
     * check fails, so a failing call stops the polling loop instead of counting as "not yet".
     */
    private static boolean isFriend(final String userId) {
        final CallResult<Boolean> friend = new CallResult<>();
        Communities.isFriend(UserId.userWithId(userId), friend.callback(), friend.failure());
        return friend.get();
    }

    /**
     * Gives the action dispatch (a background task) half a second to do anything, running what it
     * posts to the main thread.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void openUrlStartsAViewIntentForTheUrl() {
        GetSocial.processAction(Action.create(ActionTypes.OPEN_URL, Collections.singletonMap("$url", "https://example.com/page")));

        // Peeks so the polling does not use up the intent; getNextStartedActivity below then takes
        // it off the queue.
        StandIn.await(() -> shadowOf(application).peekNextStartedActivity() != null);
        final Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/page", intent.getDataString());
    }

    @Test
    public void addFriendAddsTheUserAsAFriend() {
        // The id is read before the reset, so it belongs to the first user, who becomes the friend
        // of the user created by the reset.
        final String friendId = GetSocial.getCurrentUser().getId();
        final CallResult<Void> added = new CallResult<>();
        // The conflict callback also marks the call done, so get returns even when the identity
        // belongs to someone else.
        GetSocial.getCurrentUser().addIdentity(Identity.createCustomIdentity("my-app", "friend", "secret"), added.completion(), c -> added.done.set(true), added.failure());
        added.get();
        final CallResult<Void> reset = new CallResult<>();
        GetSocial.resetUser(reset.completion(), reset.failure());
        reset.get();

        // Runs as the new user, whose friend list should then gain the first user.
        GetSocial.processAction(Action.create(ActionTypes.ADD_FRIEND, Collections.singletonMap("$user_id", friendId)));

        StandIn.await(() -> isFriend(friendId));
    }

    @Test
    public void claimPromoCodeClaimsTheCode() {
        final PromoCode code = PromoCodesTest.create(PromoCodeContent.createRandomCode());

        GetSocial.processAction(Action.create(ActionTypes.CLAIM_PROMO_CODE, Collections.singletonMap("$promo_code", code.getCode())));

        StandIn.await(() -> PromoCodesTest.get(code.getCode()).getClaimCount() == 1);
    }

    @Test
    public void anUnknownTypeOrAMissingParameterSendsNothing() throws Exception {
        final PromoCode code = PromoCodesTest.create(PromoCodeContent.createRandomCode());

        // "open_profile" is not one of the handled types, so the promo code parameter passed with
        // it must not be used.
        GetSocial.processAction(Action.create("open_profile", Collections.singletonMap("$promo_code", code.getCode())));
        GetSocial.processAction(Action.create(ActionTypes.CLAIM_PROMO_CODE));
        GetSocial.processAction(Action.create(ActionTypes.OPEN_URL));
        GetSocial.processAction(Action.create(ActionTypes.ADD_FRIEND));
        // No effect is expected, so there is nothing to await; the test instead waits a fixed time
        // before checking that nothing happened.
        settle();

        assertEquals(0, PromoCodesTest.get(code.getCode()).getClaimCount());
        // Null means no activity, and so no URL intent, was started.
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
