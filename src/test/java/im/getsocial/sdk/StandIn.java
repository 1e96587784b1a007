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
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for one test, and the SDK's container built the way attach builds it, with
 * the config pointing at the stand-in (bound first, so the registries keep it).
 */
final class StandIn {

    final StubServer server;
    final ComponentContainer container;

    private StandIn(final StubServer server, final ComponentContainer container) {
        this.server = server;
        this.container = container;
    }

    /**
     * @param appId the app id the config gives; null for a config without one
     */
    static StandIn start(final Application application, final String appId) throws IOException {
        startHook();
        return install(application, StubServer.start(0), appId);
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
    StandIn restart(final Application application, final String appId) {
        return install(application, server, appId);
    }

    private static StandIn install(final Application application, final StubServer server, final String appId) {
        final ConfigReader json = new JsonConfigReader(application);
        final ConfigReader config = new ConfigReader() {
            @Override
            public String getString(final MetaDataKey key) {
                if (key == MetaDataKey.ENDPOINT) {
                    return server.url();
                }
                if (key == MetaDataKey.APP_ID) {
                    return appId;
                }
                return json.getString(key);
            }

            @Override
            public boolean getBoolean(final MetaDataKey key, final boolean defaultValue) {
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

    void stop() {
        server.stop();
    }

    /**
     * Runs the main looper (where the SDK delivers its callbacks) until the condition holds.
     */
    static void await(final BooleanSupplier condition) {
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
    static void init(final String appId) {
        GetSocial.init(appId);
        await(GetSocial::isInitialized);
    }
}
