package im.getsocial.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import im.getsocial.sdk.internal.config.ConfigReader;
import im.getsocial.sdk.internal.config.JsonConfigReader;
import im.getsocial.sdk.internal.config.MetaDataKey;
import im.getsocial.sdk.internal.core.inject.ComponentContainer;
import im.getsocial.sdk.internal.core.inject.CoreRegistration;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.inject.ServiceRegistry;
import im.getsocial.stub.StubServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for one test, started where the test getsocial.json ("endpoint") points, and
 * the SDK started as the app's process starts it: through the provider its manifest declares.
 */
public final class StandIn {

    public final StubServer server;
    final ComponentContainer container;

    private StandIn(final StubServer server, final ComponentContainer container) {
        this.server = server;
        this.container = container;
    }

    public static StandIn start(final Application application) throws IOException {
        final URI endpoint = URI.create(new JsonConfigReader(application).getString(MetaDataKey.ENDPOINT));
        final StubServer server = StubServer.start(endpoint.getPort());
        startHook();
        return new StandIn(server, Injector.getContainer());
    }

    /**
     * What the system does when the app process starts: it creates the providers the manifest
     * declares (Robolectric leaves that to the test), and the SDK's provider attaches the SDK.
     */
    static void startHook() {
        Robolectric.setupContentProvider(GetSocialInitProvider.class);
    }

    /**
     * The app starting again on the same device (same stored data), against the same stand-in.
     */
    public StandIn restart() {
        startHook();
        return new StandIn(server, Injector.getContainer());
    }

    /**
     * The container built as attach builds it, but with a config that gives one key another value,
     * or none for null (bound first, so the registries keep it): the cases the test getsocial.json
     * can't show.
     */
    static StandIn startWith(final Application application, final MetaDataKey changed, final String value) throws IOException {
        final StubServer server = StubServer.start(0);
        final ConfigReader json = new JsonConfigReader(application);
        final ConfigReader config = new ConfigReader() {
            @Override
            public String getString(final MetaDataKey key) {
                if (key == changed) {
                    return value;
                }
                return key == MetaDataKey.ENDPOINT ? server.url() : json.getString(key);
            }

            @Override
            public boolean getBoolean(final MetaDataKey key, final boolean defaultValue) {
                if (key == changed) {
                    return value == null ? defaultValue : Boolean.parseBoolean(value);
                }
                return json.getBoolean(key, defaultValue);
            }
        };
        final ComponentContainer container = new ComponentContainer();
        container.bindInstance(ConfigReader.class, config);
        ServiceRegistry.registerAll(application, container);
        CoreRegistration.registerCore(container);
        Injector.setContainer(container);
        return new StandIn(server, container);
    }

    public void stop() {
        server.stop();
    }

    /**
     * Runs the main looper (where the SDK delivers its callbacks) until the condition holds.
     */
    public static void await(final BooleanSupplier condition) {
        final long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Initializes with the given app id and waits until the SDK is initialized.
     */
    public static void init(final String appId) {
        GetSocial.init(appId);
        await(GetSocial::isInitialized);
    }

    /** A job that answers a value. */
    public interface ValueJob<T> {
        void run(Callback<T> onSuccess, FailureCallback onFailure);
    }

    /** A job that answers only that it is done. */
    public interface DoneJob {
        void run(CompletionCallback onSuccess, FailureCallback onFailure);
    }

    /** Runs the job and returns what it answered; fails the test when it failed. */
    public static <T> T value(final ValueJob<T> job) {
        final CallResult<T> result = new CallResult<>();
        job.run(result.callback(), result.failure());
        return result.get();
    }

    /** Runs the job and waits until it is done; fails the test when it failed. */
    public static void done(final DoneJob job) {
        final CallResult<Void> result = new CallResult<>();
        job.run(result.completion(), result.failure());
        result.get();
    }

    /** Runs the job and returns the error it failed with; fails the test when it succeeded. */
    public static <T> GetSocialError error(final ValueJob<T> job) {
        final CallResult<T> result = new CallResult<>();
        job.run(result.callback(), result.failure());
        final GetSocialError error = result.awaitError();
        if (error == null) {
            fail("succeeded, but a failure was expected");
        }
        return error;
    }

    /** The id of the current user. */
    public static String me() {
        return GetSocial.getCurrentUser().getId();
    }

    /** Becomes a new anonymous user (resetUser) and returns its id. */
    public static String newCurrentUser() {
        done(GetSocial::resetUser);
        return me();
    }

    /**
     * Makes {@code count} users (the current one, then new ones by resetUser) and becomes one more
     * new user that is none of them. Returns their ids, oldest first.
     */
    public static List<String> otherUsers(final int count) {
        final List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add(me());
            newCurrentUser();
        }
        return ids;
    }
}
