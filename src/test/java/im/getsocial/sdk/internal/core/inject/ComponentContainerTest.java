/*
 * Tests ComponentContainer together with Injector. setUp installs a fresh container for Injector,
 * and tearDown clears it so no later test injects from it. One test checks that a binding made
 * before ServiceRegistry.registerAll is kept through two runs of the registry, and that the
 * registry's own bindings also appear. The others check that @Named fields get their named
 * binding, that an unbound @Optional field stays null, and that an unbound required field makes
 * inject throw.
 */
package im.getsocial.sdk.internal.core.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import im.getsocial.sdk.internal.core.Scheduler;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentContainerTest {

    private ComponentContainer container;

    @Before
    public void setUp() {
        container = new ComponentContainer();
        Injector.setContainer(container);
    }

    @After
    public void tearDown() {
        Injector.setContainer(null);
    }

    @Test
    public void aBindingMadeBeforeTheRegistriesWins() {
        // A Scheduler that runs each task at once on the calling thread.
        final Scheduler inline = Runnable::run;
        container.bindInstance(Scheduler.class, inline);
        final Application application = RuntimeEnvironment.getApplication();

        // Registered twice: the second run must neither throw nor replace the earlier Scheduler
        // binding.
        ServiceRegistry.registerAll(application, container);
        ServiceRegistry.registerAll(application, container);

        assertSame(inline, container.get(Scheduler.class));
        assertSame(application, container.get(Context.class));
        assertTrue(container.isAvailable(Scheduler.class));
        // The registry's named Map binding counts as available only under its name.
        assertTrue(container.isAvailable(Map.class, "device_info"));
        assertFalse(container.isAvailable(Runnable.class));
    }

    @Test
    public void namedFieldsGetTheirNamedBinding() {
        container.bindInstance(String.class, "plain");
        // The named binding is a provider lambda that takes the container, not a fixed instance.
        container.bindNamed(String.class, "UserAgent", c -> "agent/1.0");

        final Client client = new Client();
        Injector.inject(client);

        // The unnamed and named String bindings do not collide: each field gets its own.
        assertEquals("plain", client.plain);
        assertEquals("agent/1.0", client.userAgent);
    }

    @Test
    public void anUnboundOptionalFieldStaysUnsetWhileAnUnboundRequiredOneFails() {
        final OptionalClient optionalClient = new OptionalClient();
        // The field's name is bound nowhere, and @Optional leaves it null instead of failing.
        Injector.inject(optionalClient);
        assertNull(optionalClient.missing);

        try {
            // Client's required String fields have no binding here, so inject throws.
            Injector.inject(new Client());
            fail("an unbound required field must fail the injection");
        } catch (RuntimeException expected) {
            // String is bound nowhere in this test
        }
    }

    /**
     * Package-private fields, filled in by Injector.
     */
    static final class Client {
        @Inject
        String plain;
        @Inject
        @Named("UserAgent")
        String userAgent;
    }

    static final class OptionalClient {
        @Inject
        @Optional
        @Named("absent")
        Runnable missing;
    }
}
