/*
 * Exercises current-user operations against an initialised SDK: switching to the owner of an
 * identity, resetting to a new anonymous user, setting the language, reading the device
 * identifier, passing the Unity start event on, updating details including an avatar upload, and
 * adding and removing identities, including adding one that another user owns. Before each test
 * the SDK is started and initialised for "test-app", and it is stopped afterwards. The Outcome
 * helper turns the success and failure callbacks of one call into a flag and an error that the
 * test waits on. The addIdentity and resetUser helpers use it to block until their call finishes,
 * so later steps see the updated current user.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import im.getsocial.sdk.communities.ConflictUser;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.internal.core.PlatformInfo;
import im.getsocial.sdk.internal.lifecycle.UnityLifecycleListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GetSocialUserTest {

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

    /** Outcome of one call: done, and the error if it failed. */
    private static final class Outcome {
        /**
         * Set by whichever callback runs first; the error stays null on success.
         */
        final AtomicBoolean done = new AtomicBoolean();
        final AtomicReference<GetSocialError> error = new AtomicReference<>();

        CompletionCallback success() {
            return () -> done.set(true);
        }

        FailureCallback failure() {
            return e -> {
                error.set(e);
                done.set(true);
            };
        }

        /**
         * Returns this, so a call can be awaited and read in one expression.
         */
        Outcome await() {
            StandIn.await(done::get);
            return this;
        }
    }

    private static Outcome addIdentity(final Identity identity) {
        final Outcome outcome = new Outcome();
        // A conflict only marks the call done, so callers of this helper see it as success with no
        // error.
        GetSocial.getCurrentUser().addIdentity(identity, outcome.success(), conflict -> outcome.done.set(true), outcome.failure());
        return outcome.await();
    }

    private static Outcome resetUser() {
        final Outcome outcome = new Outcome();
        GetSocial.resetUser(outcome.success(), outcome.failure());
        return outcome.await();
    }

    @Test
    public void switchUserBecomesTheOwnerOfTheIdentityAndTellsTheListeners() {
        // The first user links the identity and then resets, leaving the identity with a user who
        // is no longer current.
        final String owner = GetSocial.getCurrentUser().getId();
        final Identity identity = Identity.createCustomIdentity("my-app", "player-1", "secret");
        assertNull(addIdentity(identity).error.get());
        assertNull(resetUser().error.get());
        assertNotEquals(owner, GetSocial.getCurrentUser().getId());
        final List<CurrentUser> changed = new ArrayList<>();
        // Registered after the reset, so the last call it gets comes from the switch below.
        final String listenerId = GetSocial.addOnCurrentUserChangedListener(changed::add);

        final Outcome outcome = new Outcome();
        GetSocial.switchUser(identity, outcome.success(), outcome.failure());
        outcome.await();

        // Removed before the assertions, so it does not stay registered when one of them fails.
        GetSocial.removeOnUserChangedListener(listenerId);
        assertNull(outcome.error.get());
        assertEquals(owner, GetSocial.getCurrentUser().getId());
        StandIn.await(() -> !changed.isEmpty());
        // The last listener call carried the switched-to owner.
        assertEquals(owner, changed.get(changed.size() - 1).getId());
    }

    @Test
    public void switchToAnIdentityNobodyOwnsFails() {
        final String before = GetSocial.getCurrentUser().getId();

        final Outcome outcome = new Outcome();
        // No user has this identity, so the switch has nothing to switch to.
        GetSocial.switchUser(Identity.createCustomIdentity("my-app", "nobody", "secret"), outcome.success(), outcome.failure());
        outcome.await();

        assertNotNull(outcome.error.get());
        // The failed switch left the current user as it was.
        assertEquals(before, GetSocial.getCurrentUser().getId());
    }

    @Test
    public void resetUserMakesANewAnonymousUser() {
        final String before = GetSocial.getCurrentUser().getId();
        assertNull(resetUser().error.get());

        assertNotEquals(before, GetSocial.getCurrentUser().getId());
        // A new user starts with no linked identities.
        assertTrue(GetSocial.getCurrentUser().getIdentities().isEmpty());
    }

    @Test
    public void aSupportedLanguageOrAliasIsTakenAndAnUnsupportedOneRefused() {
        assertTrue(GetSocial.setLanguage("tr"));
        assertEquals("tr", GetSocial.getLanguage());

        // "zh-CN" is accepted as an alias and stored as "zh-Hans".
        assertTrue(GetSocial.setLanguage("zh-CN"));
        assertEquals("zh-Hans", GetSocial.getLanguage());

        // "xx" is refused and the previous language stays set.
        assertFalse(GetSocial.setLanguage("xx"));
        assertEquals("zh-Hans", GetSocial.getLanguage());

        // the standard tag of a Brazilian Portuguese device
        assertTrue(GetSocial.setLanguage("pt-BR"));
        // "pt-BR" is accepted and stored as "pt-br".
        assertEquals("pt-br", GetSocial.getLanguage());
    }

    @Test
    public void theDeviceIdentifierIsTheIdTheSdkSends() {
        final String identifier = GetSocial.Device.getIdentifier();

        assertNotNull(identifier);
        // The server recorded exactly one device id, from the init in setUp, and it equals the
        // identifier the SDK reports.
        assertEquals(Collections.singletonList(identifier), standIn.server.deviceIds());
        assertFalse(GetSocial.Device.isTestDevice());
    }

    @Test
    public void theUnityStartEventReachesTheUnityPlatform() {
        final AtomicBoolean started = new AtomicBoolean();
        // The class implements both interfaces, so the SDK finds a platform that also takes Unity
        // lifecycle events and calls onUnityStart on it.
        final class UnityPlatform implements PlatformInfo, UnityLifecycleListener {
            @Override
            public void onUnityStart() {
                started.set(true);
            }
        }
        // Replaces the PlatformInfo binding in the container, so the event goes to this instance.
        standIn.container.bindInstance(PlatformInfo.class, new UnityPlatform());

        GetSocial.handleOnStartUnityEvent();
        // Runs what was posted to the main looper within 100 ms, which is where onUnityStart gets
        // called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertTrue(started.get());
    }

    @Test
    public void updateDetailsChangesNameAvatarAndProperties() {
        final Outcome outcome = new Outcome();
        GetSocial.getCurrentUser().updateDetails(new UserUpdate()
                        .updateDisplayName("Neo")
                        .updateAvatarUrl("https://example.com/neo.png")
                        .setPublicProperty("level", "7")
                        .setPrivateProperty("coins", "42"),
                outcome.success(), outcome.failure());
        outcome.await();

        assertNull(outcome.error.get());
        final CurrentUser user = GetSocial.getCurrentUser();
        assertEquals("Neo", user.getDisplayName());
        assertEquals("https://example.com/neo.png", user.getAvatarUrl());
        assertEquals("7", user.getPublicProperties().get("level"));
        assertEquals("42", user.getPrivateProperties().get("coins"));
    }

    @Test
    public void anAvatarBitmapIsUploadedFirstAndItsUrlSet() {
        final Outcome outcome = new Outcome();
        // An 8 by 8 bitmap is small enough to upload within the limit.
        GetSocial.getCurrentUser().updateDetails(new UserUpdate().updateAvatar(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)),
                outcome.success(), outcome.failure());
        outcome.await();

        assertNull(outcome.error.get());
        final String avatarUrl = GetSocial.getCurrentUser().getAvatarUrl();
        assertNotNull(avatarUrl);
        // The avatar URL points at the server the test talks to, which shows the bitmap was
        // uploaded before the URL was set.
        assertTrue(avatarUrl, avatarUrl.startsWith(standIn.server.url()));

        // a bitmap whose PNG is over the upload limit: the upload's error, and no update
        final int[] noise = new Random(1).ints(2048 * 2048).toArray();
        final Outcome tooLarge = new Outcome();
        GetSocial.getCurrentUser().updateDetails(new UserUpdate().updateAvatar(Bitmap.createBitmap(noise, 2048, 2048, Bitmap.Config.ARGB_8888)),
                tooLarge.success(), tooLarge.failure());
        tooLarge.await();

        assertEquals(ErrorCode.MEDIAUPLOAD_FILE_SIZE_OVER_LIMIT, tooLarge.error.get().getCode());
        // The failed upload left the earlier avatar URL in place, so no update was sent.
        assertEquals(avatarUrl, GetSocial.getCurrentUser().getAvatarUrl());
    }

    @Test
    public void addIdentityLinksItAndRemoveIdentityUnlinksIt() {
        final Identity identity = Identity.createCustomIdentity("my-app", "player-2", "secret");

        assertNull(addIdentity(identity).error.get());
        // Identities map a provider id to the user's id at that provider, here "my-app" to
        // "player-2".
        assertEquals("player-2", GetSocial.getCurrentUser().getIdentities().get("my-app"));

        final Outcome outcome = new Outcome();
        GetSocial.getCurrentUser().removeIdentity("my-app", outcome.success(), outcome.failure());
        outcome.await();

        assertNull(outcome.error.get());
        // After removal the provider id is no longer a key of the identities map.
        assertFalse(GetSocial.getCurrentUser().getIdentities().containsKey("my-app"));
    }

    @Test
    public void addingAnIdentityOfAnotherUserGivesThatUserAsConflict() {
        final String owner = GetSocial.getCurrentUser().getId();
        final Identity identity = Identity.createCustomIdentity("my-app", "player-3", "secret");
        // The first user links the identity and then resets, so the new user below tries to add an
        // identity someone else owns.
        assertNull(addIdentity(identity).error.get());
        assertNull(resetUser().error.get());

        final AtomicReference<ConflictUser> conflict = new AtomicReference<>();
        final Outcome outcome = new Outcome();
        // The conflict callback receives the user who owns the identity and marks the call done.
        GetSocial.getCurrentUser().addIdentity(identity, outcome.success(), user -> {
            conflict.set(user);
            outcome.done.set(true);
        }, outcome.failure());
        outcome.await();

        // A conflict is not an error: the failure callback did not run, and the conflict user is
        // the first user.
        assertNull(outcome.error.get());
        assertNotNull(conflict.get());
        assertEquals(owner, conflict.get().getId());
    }
}
