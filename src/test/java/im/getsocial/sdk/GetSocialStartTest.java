/*
 * Checks how the SDK starts up: the manifest hook creates the component container and tracks the
 * activity lifecycle, and init authenticates the device user, stores the app id and runs the
 * initialize and user-changed listeners. Other tests cover an app id read from the config,
 * failures when the app id or endpoint is missing, the user kept across a restart with the same
 * app id but not with another, and an expired session renewed once. There is no shared setup: each
 * test starts the SDK itself, some with one config key cleared. tearDown removes every listener id
 * recorded in listenerIds and stops the SDK only if the test started it.
 */
package im.getsocial.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;

import im.getsocial.sdk.internal.config.MetaDataKey;
import im.getsocial.sdk.internal.session.lifecycle.InitUseCase;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.UserUpdate;
import im.getsocial.sdk.internal.core.inject.ComponentContainer;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.storage.LocalStorage;
import im.getsocial.sdk.internal.lifecycle.AppState;
import im.getsocial.sdk.internal.lifecycle.LifecycleState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class GetSocialStartTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private StandIn standIn;
    private final List<String> listenerIds = new ArrayList<>();

    @After
    public void tearDown() {
        // Listeners are registered through static GetSocial calls, so they are removed here rather
        // than left to run during later tests.
        for (final String id : listenerIds) {
            GetSocial.removeOnUserChangedListener(id);
        }
        // The manifest hook test never assigns standIn, so it is null there.
        if (standIn != null) {
            standIn.stop();
        }
    }

    @Test
    public void theManifestHookAttachesTheSdkWithItsLifecycleCallbacks() {
        // Clearing the container first makes the assertion below show that the hook created one.
        Injector.setContainer(null);
        StandIn.startHook();
        final ComponentContainer container = Injector.getContainer();
        assertNotNull(container);

        Robolectric.buildActivity(Activity.class).setup();

        // The state is RESUMED only if the hook's lifecycle callbacks saw the activity that
        // setup() resumed.
        final LifecycleState state = (LifecycleState) container.resolve(LifecycleState.class, null);
        assertEquals(AppState.RESUMED, state.getState());
    }

    @Test
    public void initAuthenticatesTheDeviceUserAndRunsTheListeners() throws Exception {
        standIn = StandIn.start(application);
        final List<CurrentUser> changed = new ArrayList<>();
        listenerIds.add(GetSocial.addOnCurrentUserChangedListener(changed::add));
        final AtomicBoolean ready = new AtomicBoolean();
        GetSocial.addOnInitializeListener(() -> ready.set(true));
        // Before init nothing is initialised, so the listeners registered above have not run yet.
        assertFalse(GetSocial.isInitialized());

        StandIn.init("test-app");
        StandIn.await(ready::get);

        final CurrentUser user = GetSocial.getCurrentUser();
        assertNotNull(user.getId());
        // The app id passed to init is the one saved in local storage.
        assertEquals("test-app", standIn.container.get(LocalStorage.class).getAppId());
        // User-changed listeners run asynchronously, so the test waits for the first call and
        // checks it carried the authenticated user.
        StandIn.await(() -> !changed.isEmpty());
        assertEquals(user.getId(), changed.get(0).getId());
        assertEquals("7.0.1-beta2", GetSocial.getSdkVersion());
    }

    @Test
    public void aRemovedUserListenerIsNotCalled() throws Exception {
        standIn = StandIn.start(application);
        final List<CurrentUser> kept = new ArrayList<>();
        final List<CurrentUser> removed = new ArrayList<>();
        listenerIds.add(GetSocial.addOnCurrentUserChangedListener(kept::add));
        // Registers a listener and removes it at once by the id the registration returned.
        GetSocial.removeOnUserChangedListener(GetSocial.addOnCurrentUserChangedListener(removed::add));

        StandIn.init("test-app");

        StandIn.await(() -> !kept.isEmpty());
        // By the time the kept listener has been called, the removed one has received nothing.
        assertTrue(removed.isEmpty());
    }

    @Test
    public void theAppIdComesFromTheConfigWhenInitIsCalledWithout() throws Exception {
        standIn = StandIn.start(application);

        GetSocial.init();

        StandIn.await(GetSocial::isInitialized);
        // init was called without an id, so the stored "test-app-id" can only have come from the
        // configuration.
        assertEquals("test-app-id", standIn.container.get(LocalStorage.class).getAppId());
    }

    @Test
    public void initWithoutAnAppIdFailsAndAuthenticatesNobody() throws Exception {
        // The SDK starts with the app id key cleared from its configuration.
        standIn = StandIn.startWith(application, MetaDataKey.APP_ID, null);
        final AtomicReference<GetSocialError> error = new AtomicReference<>();

        // The init use case itself, without GetSocial.init's retry in 10 s, which would outlive the test.
        new InitUseCase().execute(null, () -> fail("initialized"), error::set);

        StandIn.await(() -> error.get() != null);
        // Failure arrives through the error callback with code 205.
        assertEquals(205, error.get().getCode());
        assertFalse(GetSocial.isInitialized());
        assertNull(GetSocial.getCurrentUser());
        // No device id reached the server, so no authentication request was sent.
        assertTrue(standIn.server.deviceIds().isEmpty());
    }

    @Test
    public void withNoEndpointConfiguredInitFailsWithTheSdksErrorInsteadOfHanging() throws Exception {
        // The SDK starts with the endpoint key cleared.
        standIn = StandIn.startWith(application, MetaDataKey.ENDPOINT, null);
        final AtomicReference<GetSocialError> error = new AtomicReference<>();

        new InitUseCase().execute("test-app", () -> fail("initialized"), error::set);

        StandIn.await(() -> error.get() != null);
        // The await above ending with an error shows init reports failure instead of never calling
        // back; the message names the endpoint.
        assertEquals(ErrorCode.UNKNOWN, error.get().getCode());
        assertTrue(error.get().getMessage().contains("endpoint"));
        assertFalse(GetSocial.isInitialized());
    }

    @Test
    public void aRestartedAppIsTheSameUserAndAnotherAppIdANewOne() throws Exception {
        standIn = StandIn.start(application);
        StandIn.init("test-app");
        final String userId = GetSocial.getCurrentUser().getId();

        // After a restart with the same app id, the stored identity brings back the same user.
        standIn.restart();
        StandIn.init("test-app");

        assertEquals(userId, GetSocial.getCurrentUser().getId());

        standIn.restart();
        // A different app id gives a different user even on the same device.
        StandIn.init("app-b");

        assertNotEquals(userId, GetSocial.getCurrentUser().getId());
    }

    @Test
    public void anExpiredSessionIsRenewedOnceAndTheCallSucceeds() throws Exception {
        standIn = StandIn.start(application);
        StandIn.init("test-app");
        final String userId = GetSocial.getCurrentUser().getId();
        // Invalidates the sessions on the server, so the next authenticated call fails until the
        // SDK authenticates again.
        standIn.server.expireSessions();

        final AtomicBoolean done = new AtomicBoolean();
        final AtomicReference<GetSocialError> error = new AtomicReference<>();
        GetSocial.getCurrentUser().updateDetails(new UserUpdate().updateDisplayName("Renewed"),
                () -> done.set(true), e -> {
                    error.set(e);
                    done.set(true);
                });
        StandIn.await(done::get);

        assertNull(error.get());
        assertEquals(userId, GetSocial.getCurrentUser().getId());
        assertEquals("Renewed", GetSocial.getCurrentUser().getDisplayName());
        // One authentication came from init and one from the renewal, so two entries show the
        // session was renewed exactly once.
        assertEquals(2, standIn.server.deviceIds().size());
    }
}
