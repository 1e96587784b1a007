package im.getsocial.sdk.invites;

import static im.getsocial.sdk.invites.InvitesBackend.done;
import static im.getsocial.sdk.invites.InvitesBackend.me;
import static im.getsocial.sdk.invites.InvitesBackend.value;
import static im.getsocial.sdk.invites.InvitesBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.Invites;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.unity.GetSocialDeepLinkingActivity;
import im.getsocial.sdk.invites.channels.facebookstories.FacebookStoriesPlugin;
import im.getsocial.sdk.invites.deferred.FacebookReferrerFetcher;
import im.getsocial.sdk.invites.deferred.GoogleReferrerFetcher;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Invites and referral jobs I1-I11 through the public API, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitesTest {

    /** The channels stub-data.txt lists, in its order (= display order). */
    private static final List<String> STUB_CHANNELS = Arrays.asList(
            "generic", "email", "sms", "whatsapp", "telegram", "facebook", "facebookmessenger", "twitter", "nativeshare");

    private InvitesBackend backend;

    @Before
    public void setUp() {
        backend = InvitesBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // ---- I1 getAvailableChannels ----

    @Test
    public void availableChannelsAreTheListedOnesInDisplayOrder() {
        List<InviteChannel> channels = value(Invites::getAvailableChannels);
        assertEquals(STUB_CHANNELS, ids(channels));
    }

    @Test
    public void channelWhosePluginIsUnavailableIsLeftOut() {
        assertTrue(Invites.registerPlugin(new TestPlugin(false, null), "sms"));
        List<String> expected = new ArrayList<>(STUB_CHANNELS);
        expected.remove("sms");
        assertEquals(expected, ids(value(Invites::getAvailableChannels)));
    }

    // ---- I3 create ----

    @Test
    public void createBuildsPackageWithReferralLinkAndFilledPlaceholders() {
        InviteContent content = new InviteContent();
        content.setText("Hello from [USER_NAME], join at [APP_INVITE_URL]");
        InvitePackage invitePackage = value((ok, fail) -> Invites.create(content, ok, fail));

        assertNotNull(invitePackage.getInviteToken());
        assertTrue(invitePackage.getReferralUrl(), invitePackage.getReferralUrl().endsWith("/invite/" + invitePackage.getInviteToken()));
        String userName = GetSocial.getCurrentUser().getDisplayName();
        assertEquals("Hello from " + (userName == null ? "" : userName) + ", join at " + invitePackage.getReferralUrl(), invitePackage.getText());
        // the subject comes from the app's default invite content, its placeholder filled
        assertNotNull(invitePackage.getSubject());
        assertTrue(invitePackage.getSubject(), invitePackage.getSubject().startsWith("Join me in "));
        assertFalse(invitePackage.getSubject().contains("[APP_NAME]"));
    }

    // ---- I2 send ----

    @Test
    public void sendThroughBuiltInChannelOpensItsShareLinkAndSucceedsWhenTheAppIsBack() {
        AtomicBoolean sent = new AtomicBoolean();
        AtomicReference<GetSocialError> error = new AtomicReference<>();
        Invites.send(new InviteContent(), "email", () -> sent.set(true), () -> error.set(new GetSocialError(0, "cancelled")), error::set);

        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<Intent> opened = new AtomicReference<>();
        waitFor(() -> {
            opened.compareAndSet(null, shadowOf(app).getNextStartedActivity());
            return opened.get() != null || error.get() != null;
        }, "the share link to open");
        assertNull(error.get());
        assertTrue(opened.get().getDataString(), opened.get().getDataString().startsWith("mailto:?body="));
        assertFalse(sent.get());

        // the user comes back to the app: the invite counts as sent
        Robolectric.buildActivity(Activity.class).setup();
        waitFor(sent::get, "onSuccess");
    }

    @Test
    public void sendThroughPluginHandsItThePackageAndReportsCancelAndError() {
        AtomicReference<InvitePackage> presented = new AtomicReference<>();
        assertTrue(Invites.registerPlugin(new TestPlugin(true, (pack, callback) -> {
            presented.set(pack);
            callback.onCancel();
        }), "whatsapp"));
        AtomicBoolean cancelled = new AtomicBoolean();
        Invites.send(new InviteContent(), "whatsapp", () -> { }, () -> cancelled.set(true), e -> { });
        waitFor(cancelled::get, "onCancel");
        assertNotNull(presented.get().getReferralUrl());

        assertTrue(Invites.registerPlugin(new TestPlugin(true, (pack, callback) -> callback.onError(new IllegalStateException("no app"))), "whatsapp"));
        AtomicReference<GetSocialError> error = new AtomicReference<>();
        Invites.send(new InviteContent(), "whatsapp", () -> { }, () -> { }, error::set);
        waitFor(() -> error.get() != null, "onFailure");
        assertEquals(205, error.get().getCode());
    }

    @Test
    public void sendToUnavailableChannelFails205() {
        assertTrue(Invites.registerPlugin(new TestPlugin(false, null), "telegram"));
        AtomicReference<GetSocialError> error = new AtomicReference<>();
        Invites.send(new InviteContent(), "telegram", () -> { }, () -> { }, error::set);
        waitFor(() -> error.get() != null, "onFailure");
        assertEquals(205, error.get().getCode());
    }

    // ---- I4 registerPlugin ----

    @Test
    public void registerPluginAcceptsValidChannelIdsOnly() {
        assertFalse(Invites.registerPlugin(new TestPlugin(true, null), "foo"));
        assertFalse(Invites.registerPlugin(new TestPlugin(true, null), ""));
        assertTrue(Invites.registerPlugin(new TestPlugin(true, null), "Email"));
        // the handler is used for the channel regardless of the id's case
        List<String> expected = new ArrayList<>(STUB_CHANNELS);
        assertTrue(Invites.registerPlugin(new TestPlugin(false, null), "EMAIL"));
        expected.remove("email");
        assertEquals(expected, ids(value(Invites::getAvailableChannels)));
    }

    @Test
    public void facebookStoriesPluginSharesToStoriesOnlyWithTheFacebookApp() {
        Application app = RuntimeEnvironment.getApplication();
        FacebookStoriesPlugin plugin = new FacebookStoriesPlugin();
        assertFalse(plugin.isAvailableForDevice(null));

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(facebook);
        assertTrue(plugin.isAvailableForDevice(null));

        ResolveInfo stories = new ResolveInfo();
        stories.activityInfo = new ActivityInfo();
        stories.activityInfo.packageName = "com.facebook.katana";
        stories.activityInfo.name = "com.facebook.stories.AddToStoryActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.facebook.stories.ADD_TO_STORY").setType("image/*"), stories);

        InvitePackage pack = new InvitePackage();
        pack.setReferralUrl("https://example.test/invite/ABC");
        AtomicBoolean completed = new AtomicBoolean();
        plugin.presentChannelInterface(null, pack, new InviteCallback() {
            @Override
            public void onComplete() {
                completed.set(true);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        assertTrue(completed.get());
        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals("com.facebook.stories.ADD_TO_STORY", shared.getAction());
        assertEquals("https://example.test/invite/ABC", shared.getStringExtra("content_url"));
    }

    // ---- I8 createLink ----

    @Test
    public void createLinkGivesUrlWhoseTokenCarriesTheParams() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("campaign", "spring");
        String url = value((ok, fail) -> Invites.createLink(params, ok, fail));
        assertTrue(url, url.contains("/invite/"));
        assertTrue(get(url), get(url).contains("campaign=spring"));
    }

    // ---- I5 setReferralDataListener (deep link), I6 getReferredUsers, I7 getReferrerUsers ----

    @Test
    public void deepLinkOpeningAnActivityDeliversReferralDataAndLinksBothUsers() {
        Identity alice = Identity.createCustomIdentity("test", "alice-" + UUID.randomUUID(), "token");
        done((ok, fail) -> GetSocial.getCurrentUser().addIdentity(alice, ok, conflict -> fail.onFailure(new GetSocialError(101, "conflict")), fail));
        String referrer = me();
        Map<String, Object> params = new HashMap<>();
        params.put("campaign", "spring");
        String url = value((ok, fail) -> Invites.createLink(params, ok, fail));

        done(GetSocial::resetUser);
        String referred = me();
        AtomicReference<ReferralData> received = new AtomicReference<>();
        Invites.setReferralDataListener(received::set);
        Robolectric.buildActivity(Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        waitFor(() -> received.get() != null, "the referral data");
        assertEquals(referrer, received.get().getReferrerUserId());
        assertEquals("spring", received.get().getLinkParams().get("campaign"));

        // I7: the referred user sees who referred them
        assertEquals(Collections.singletonList(referrer), userIds(value((ok, fail) ->
                Invites.getReferrerUsers(new PagingQuery<>(ReferralUsersQuery.allUsers()), ok, fail))));

        // I6: the referrer sees the referred user
        done((ok, fail) -> GetSocial.switchUser(alice, ok, fail));
        assertEquals(referrer, me());
        assertEquals(Collections.singletonList(referred), userIds(value((ok, fail) ->
                Invites.getReferredUsers(new PagingQuery<>(ReferralUsersQuery.allUsers()), ok, fail))));
    }

    // ---- I9 setReferrer, with I7 paging ----

    @Test
    public void setReferrerMakesTheUserAReferrerForTheEvent() {
        String first = me();
        done(GetSocial::resetUser);
        String second = me();
        done(GetSocial::resetUser);
        Map<String, String> props = new HashMap<>();
        props.put("level", "3");
        done((ok, fail) -> Invites.setReferrer(UserId.userWithId(first), "quest", props, ok, fail));
        done((ok, fail) -> Invites.setReferrer(UserId.userWithId(second), "quest", null, ok, fail));

        PagingResult<ReferralUser> page = value((ok, fail) ->
                Invites.getReferrerUsers(new PagingQuery<>(ReferralUsersQuery.usersForEvent("quest")).withLimit(1), ok, fail));
        assertEquals(Collections.singletonList(first), userIds(page));
        assertEquals("quest", page.getEntries().get(0).getEvent());
        assertEquals("3", page.getEntries().get(0).getEventData().get("level"));
        assertFalse(page.isLastPage());
        PagingResult<ReferralUser> next = value((ok, fail) ->
                Invites.getReferrerUsers(new PagingQuery<>(ReferralUsersQuery.usersForEvent("quest")).withLimit(1).next(page.nextCursor()), ok, fail));
        assertEquals(Collections.singletonList(second), userIds(next));
    }

    @Test
    public void setReferrerToTheUserThemselvesFails() {
        AtomicReference<GetSocialError> error = new AtomicReference<>();
        Invites.setReferrer(UserId.userWithId(me()), "quest", null, () -> { }, error::set);
        waitFor(() -> error.get() != null, "onFailure");
    }

    // ---- I10 deferred referrers on first launch ----

    @Test
    public void deferredReferrerFetchersFindNothingAndAttributeNothing() {
        FacebookReferrerFetcher.fetch();
        GoogleReferrerFetcher.fetch();
        AtomicReference<ReferralData> received = new AtomicReference<>();
        Invites.setReferralDataListener(received::set);
        Robolectric.buildActivity(Activity.class).setup();
        assertNull(received.get());
    }

    // ---- I11 GetSocialDeepLinkingActivity ----

    @Test
    public void deepLinkingActivityStartsTheLauncherActivityAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName launcher = new ComponentName(app, LauncherActivity.class);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);

        GetSocialDeepLinkingActivity activity = Robolectric.buildActivity(GetSocialDeepLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/invite/ABC"))).create().get();

        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), started.getComponent().getClassName());
    }

    public static class LauncherActivity extends Activity {
    }

    // ---- helpers ----

    interface Presenter {
        void present(InvitePackage pack, InviteCallback callback);
    }

    /** A plugin that reports the given availability and presents through the given presenter. */
    static final class TestPlugin extends InviteChannelPlugin {
        private final boolean available;
        private final Presenter presenter;

        TestPlugin(boolean available, Presenter presenter) {
            this.available = available;
            this.presenter = presenter;
        }

        @Override
        public boolean isAvailableForDevice(InviteChannel inviteChannel) {
            return available;
        }

        @Override
        public void presentChannelInterface(InviteChannel inviteChannel, InvitePackage pack, InviteCallback callback) {
            presenter.present(pack, callback);
        }
    }

    private static List<String> ids(List<InviteChannel> channels) {
        List<String> ids = new ArrayList<>();
        for (InviteChannel channel : channels) {
            ids.add(channel.getChannelId());
        }
        return ids;
    }

    private static List<String> userIds(PagingResult<ReferralUser> page) {
        List<String> ids = new ArrayList<>();
        for (ReferralUser user : page.getEntries()) {
            ids.add(user.getId());
        }
        return ids;
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
