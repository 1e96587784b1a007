/*
 * Each test starts StandIn on the Robolectric application and initialises the SDK as test-app, and
 * stops it afterwards. Tests call Invites and GetSocial through StandIn's value, done and await
 * helpers. They observe started activities and fake installed apps through Robolectric shadows,
 * and swap channel handlers with TestPlugin. Channel lists are compared by id against
 * STUB_CHANNELS.
 */
package im.getsocial.sdk.invites;

import static im.getsocial.sdk.StandIn.await;
import static im.getsocial.sdk.StandIn.done;
import static im.getsocial.sdk.StandIn.me;
import static im.getsocial.sdk.StandIn.newCurrentUser;
import static im.getsocial.sdk.StandIn.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.Invites;
import im.getsocial.sdk.StandIn;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.unity.GetSocialDeepLinkingActivity;
import im.getsocial.sdk.invites.channels.facebookstories.FacebookStoriesPlugin;
import im.getsocial.sdk.media.MediaAttachment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Invites and referral jobs through the public API, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitesTest {

    /** The channels stub-data.txt lists, in its order (= display order). */
    private static final List<String> STUB_CHANNELS = Arrays.asList("generic", "email", "sms", "whatsapp", "telegram",
            "facebook", "facebookmessenger", "twitter", "nativeshare", "facebookstories");

    /**
     * This single application is shared by StandIn.start and by every shadow the tests inspect.
     */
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

    // ---- getAvailableChannels ----

    @Test
    public void availableChannelsAreTheListedOnesInDisplayOrder() {
        // ids keeps the order of the returned channels, so this assertion checks the display order
        // as well as membership.
        assertEquals(STUB_CHANNELS, ids(value(Invites::getAvailableChannels)));
    }

    @Test
    public void channelWhoseHandlerIsUnavailableIsLeftOut() {
        // Registering under SMS succeeds even though the listed id is sms, and it removes sms from
        // the result. A plugin reporting unavailable is enough to hide its channel.
        assertTrue(Invites.registerPlugin(new TestPlugin(false, null), "SMS"));
        final List<String> expected = new ArrayList<>(STUB_CHANNELS);
        expected.remove("sms");
        assertEquals(expected, ids(value(Invites::getAvailableChannels)));
    }

    // ---- create ----

    @Test
    public void createBuildsPackageWithReferralLinkAndFilledPlaceholders() {
        final InviteContent content = new InviteContent();
        content.setText("Join at [APP_INVITE_URL]");
        final InvitePackage invitePackage = value((ok, fail) -> Invites.create(content, ok, fail));

        // The referral URL is the server base, then invite/, then the package's own token.
        assertEquals(standIn.server.url() + "invite/" + invitePackage.getInviteToken(), invitePackage.getReferralUrl());
        // The [APP_INVITE_URL] placeholder in the text is replaced by that referral URL.
        assertEquals("Join at " + invitePackage.getReferralUrl(), invitePackage.getText());
        // the subject comes from the app's default invite content, its placeholder filled
        assertTrue(invitePackage.getSubject(), invitePackage.getSubject().startsWith("Join me in "));
        assertFalse(invitePackage.getSubject().contains("[APP_NAME]"));
    }

    // ---- send ----

    @Test
    public void sendThroughBuiltInChannelOpensItsShareLinkAndSucceedsWhenTheAppIsBack() {
        final AtomicBoolean sent = new AtomicBoolean();
        final AtomicReference<GetSocialError> error = new AtomicReference<>();
        // The cancel callback records an error, so a cancelled send would also fail the assertNull
        // below.
        Invites.send(new InviteContent(), "Email", () -> sent.set(true), () -> error.set(new GetSocialError(0, "cancelled")), error::set);

        final AtomicReference<Intent> opened = new AtomicReference<>();
        // getNextStartedActivity consumes the intent it returns, so compareAndSet keeps the first
        // one found across polls. The loop also ends early if an error arrives.
        await(() -> {
            opened.compareAndSet(null, shadowOf(application).getNextStartedActivity());
            return opened.get() != null || error.get() != null;
        });
        assertNull(error.get());
        // The body inside the share link is encoded, so it is decoded before checking the
        // mailto:?body= prefix followed by the referral URL.
        assertTrue(opened.get().getDataString(), Uri.decode(opened.get().getDataString()).startsWith("mailto:?body=" + standIn.server.url() + "invite/"));
        // Opening the mail app alone does not yet count as sent.
        assertFalse(sent.get());

        // the user comes back to the app: the invite counts as sent
        Robolectric.buildActivity(Activity.class).setup();
        await(sent::get);
    }

    @Test
    public void sendThroughPluginHandsItThePackageAndReportsCancelAndError() {
        final AtomicReference<InvitePackage> presented = new AtomicReference<>();
        assertTrue(Invites.registerPlugin(new TestPlugin(true, (pack, callback) -> {
            presented.set(pack);
            // The plugin cancels after recording the package, so the send must report a cancel and
            // no error.
            callback.onCancel();
        }), "whatsapp"));
        final AtomicBoolean cancelled = new AtomicBoolean();
        final AtomicReference<GetSocialError> error = new AtomicReference<>();
        Invites.send(new InviteContent(), "whatsapp", () -> { }, () -> cancelled.set(true), error::set);
        await(() -> cancelled.get() || error.get() != null);
        assertNull(error.get());
        assertTrue(presented.get().getReferralUrl(), presented.get().getReferralUrl().contains(presented.get().getInviteToken()));

        // Registering again for whatsapp replaces the first plugin. The new one errors, and
        // cancelled stays true because this send's cancel callback, which would reset it to false,
        // is never called.
        assertTrue(Invites.registerPlugin(new TestPlugin(true, (pack, callback) -> callback.onError(new IllegalStateException("no app"))), "whatsapp"));
        Invites.send(new InviteContent(), "whatsapp", () -> { }, () -> cancelled.set(false), error::set);
        await(() -> error.get() != null);
        assertEquals("no app", error.get().getMessage());
        assertTrue(cancelled.get());
    }

    // ---- registerPlugin; FacebookStoriesPlugin ----

    @Test
    public void registerPluginTakesValidChannelIdsOnly() {
        // foo is not one of the channel ids, so registration is refused.
        assertFalse(Invites.registerPlugin(new TestPlugin(true, null), "foo"));
    }

    @Test
    public void facebookStoriesPluginSharesToStoriesWithTheFacebookAppAndIsUnavailableWithout() {
        assertTrue(Invites.registerPlugin(new FacebookStoriesPlugin(), "facebookstories"));
        final AtomicReference<GetSocialError> error = new AtomicReference<>();
        Invites.send(new InviteContent(), "facebookstories", () -> { }, () -> { }, error::set);
        await(() -> error.get() != null);
        // No Facebook app is installed yet, so this send fails with code 205.
        assertEquals(205, error.get().getCode());

        // Installs the Facebook package and a resolver for the ADD_TO_STORY intent with image
        // type, so that this send can succeed.
        final PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(application.getPackageManager()).installPackage(facebook);
        final ResolveInfo stories = new ResolveInfo();
        stories.activityInfo = new ActivityInfo();
        stories.activityInfo.packageName = "com.facebook.katana";
        stories.activityInfo.name = "com.facebook.stories.AddToStoryActivity";
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent("com.facebook.stories.ADD_TO_STORY").setType("image/*"), stories);

        final InviteContent content = new InviteContent();
        content.setText("Join me");
        // done waits for success; a cancel is turned into a failure so it cannot pass quietly.
        done((ok, fail) -> Invites.send(content, "facebookstories", ok, () -> fail.onFailure(new GetSocialError(0, "cancelled")), fail));
        final Intent shared = shadowOf(application).getNextStartedActivity();
        assertEquals("com.facebook.stories.ADD_TO_STORY", shared.getAction());
        // The started intent carries the referral URL in its content_url extra.
        assertTrue(shared.getStringExtra("content_url"), shared.getStringExtra("content_url").startsWith(standIn.server.url() + "invite/"));

        // a video that can't be downloaded fails the send
        content.setMediaAttachment(MediaAttachment.videoUrl(standIn.server.url() + "media/none"));
        // The error is cleared so the await below only sees this send's failure.
        error.set(null);
        Invites.send(content, "facebookstories", () -> { }, () -> { }, error::set);
        await(() -> error.get() != null);
        assertTrue(error.get().getMessage(), error.get().getMessage().contains("media/none"));
    }

    // ---- createLink, setReferralDataListener (deep link that opened an activity) ----

    @Test
    public void activityOpenedWithACreatedLinkDeliversItsReferralData() {
        // The link is created while me() is the current user, so that id is the expected referrer.
        final String referrer = me();
        final Map<String, Object> params = new HashMap<>();
        params.put("campaign", "spring");
        final String url = value((ok, fail) -> Invites.createLink(params, ok, fail));

        // The link is then opened as the user from newCurrentUser, not as its creator.
        newCurrentUser();
        final AtomicReference<ReferralData> received = new AtomicReference<>();
        Invites.setReferralDataListener(received::set);
        // The listener is set before the activity is launched with the link as its ACTION_VIEW
        // data, which then delivers the referral data.
        Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        await(() -> received.get() != null);
        assertEquals(referrer, received.get().getReferrerUserId());
        assertEquals("spring", received.get().getLinkParams().get("campaign"));
    }

    // ---- setReferrer, getReferrerUsers (paged), getReferredUsers ----

    @Test
    public void setReferrerLinksBothUsersAndEachSideSeesTheOther() {
        final Identity alice = Identity.createCustomIdentity("test", "alice", "token");
        // Alice's custom identity is attached to the first user so the test can switch back to
        // that user near the end.
        done((ok, fail) -> GetSocial.getCurrentUser().addIdentity(alice, ok, conflict -> fail.onFailure(new GetSocialError(0, "conflict")), fail));
        final String first = me();
        final String second = newCurrentUser();
        final String referred = newCurrentUser();
        final Map<String, String> props = new HashMap<>();
        props.put("level", "3");
        // The current user, referred, names first and then second as referrers for the event
        // quest; only first gets the level property.
        done((ok, fail) -> Invites.setReferrer(UserId.userWithId(first), "quest", props, ok, fail));
        done((ok, fail) -> Invites.setReferrer(UserId.userWithId(second), "quest", null, ok, fail));

        // With a limit of 1, the first page holds only first, and the page after nextCursor holds
        // only second.
        final PagingQuery<ReferralUsersQuery> query = new PagingQuery<>(ReferralUsersQuery.usersForEvent("quest")).withLimit(1);
        final PagingResult<ReferralUser> page = value((ok, fail) -> Invites.getReferrerUsers(query, ok, fail));
        assertEquals(Collections.singletonList(first), userIds(page));
        assertEquals("3", page.getEntries().get(0).getEventData().get("level"));
        assertEquals(Collections.singletonList(second), userIds(value((ok, fail) -> Invites.getReferrerUsers(query.next(page.nextCursor()), ok, fail))));

        // Switching back to alice makes first current again, and its only referred user is
        // referred.
        done((ok, fail) -> GetSocial.switchUser(alice, ok, fail));
        assertEquals(Collections.singletonList(referred), userIds(value((ok, fail) ->
                Invites.getReferredUsers(new PagingQuery<>(ReferralUsersQuery.allUsers()), ok, fail))));
    }

    // ---- deferred referrers on first launch ----

    @Test
    public void laterLaunchesDoNotAskForDeferredReferrers() {
        // appOpens lists one entry per init, from setUp and from this relaunch. Only the first
        // entry carries true.
        standIn.restart();
        StandIn.init("test-app");
        assertEquals(Arrays.asList("true {}", "false {}"), standIn.server.appOpens());
    }

    // ---- GetSocialDeepLinkingActivity ----

    @Test
    public void deepLinkingActivityStartsTheLauncherActivityAndFinishes() {
        // LauncherActivity is registered with a MAIN/LAUNCHER filter so the package manager
        // resolves it as the app's launcher.
        final ComponentName launcher = new ComponentName(application, LauncherActivity.class);
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(launcher);
        final IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(launcher, main);

        // Only create is run, so the activity must both start the launcher and finish inside
        // onCreate.
        final GetSocialDeepLinkingActivity activity = Robolectric.buildActivity(GetSocialDeepLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(standIn.server.url() + "invite/ABC"))).create().get();

        assertTrue(activity.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * An empty activity that serves only as the launch target above.
     */
    public static class LauncherActivity extends Activity {
    }

    // ---- helpers ----

    interface Presenter {
        /**
         * Lets a test pass presenting behaviour as a lambda into TestPlugin.
         */
        void present(InvitePackage pack, InviteCallback callback);
    }

    /** A plugin that reports the given availability and presents through the given presenter. */
    static final class TestPlugin extends InviteChannelPlugin {
        private final boolean available;
        private final Presenter presenter;

        /**
         * Tests that never send through this plugin pass a null presenter.
         */
        TestPlugin(final boolean available, final Presenter presenter) {
            this.available = available;
            this.presenter = presenter;
        }

        @Override
        public boolean isAvailableForDevice(final InviteChannel inviteChannel) {
            return available;
        }

        @Override
        public void presentChannelInterface(final InviteChannel inviteChannel, final InvitePackage pack, final InviteCallback callback) {
            presenter.present(pack, callback);
        }
    }

    /**
     * Keeps each channel's id in list order, so comparisons check order as well as content.
     */
    private static List<String> ids(final List<InviteChannel> channels) {
        final List<String> ids = new ArrayList<>();
        for (InviteChannel channel : channels) {
            ids.add(channel.getChannelId());
        }
        return ids;
    }

    /**
     * Keeps the entries' user ids in page order.
     */
    private static List<String> userIds(final PagingResult<ReferralUser> page) {
        final List<String> ids = new ArrayList<>();
        for (ReferralUser user : page.getEntries()) {
            ids.add(user.getId());
        }
        return ids;
    }
}
