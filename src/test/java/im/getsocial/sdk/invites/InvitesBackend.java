package im.getsocial.sdk.invites;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.stub.StubServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The backend stand-in for one invites test, started where the test getsocial.json ("endpoint")
 * points, with the SDK initialized against it; and waiting for callbacks on the main looper.
 */
final class InvitesBackend {
    private static final long TIMEOUT_MS = 20000;

    final StubServer server;

    private InvitesBackend(StubServer server) {
        this.server = server;
    }

    static InvitesBackend start() {
        final StubServer server;
        try {
            server = StubServer.start(configuredPort());
        } catch (IOException e) {
            throw new AssertionError("Can not start the backend stand-in", e);
        }
        try {
            if (!GetSocial.isInitialized()) {
                GetSocial.init();
            }
            waitFor(GetSocial::isInitialized, "GetSocial.init()");
        } catch (RuntimeException | AssertionError e) {
            server.stop();
            throw e;
        }
        return new InvitesBackend(server);
    }

    void stop() {
        server.stop();
    }

    static String me() {
        return GetSocial.getCurrentUser().getId();
    }

    interface ValueJob<T> {
        void run(Callback<T> onSuccess, FailureCallback onFailure);
    }

    interface DoneJob {
        void run(CompletionCallback onSuccess, FailureCallback onFailure);
    }

    static <T> T value(ValueJob<T> job) {
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<GetSocialError> error = new AtomicReference<>();
        final AtomicBoolean finished = new AtomicBoolean();
        job.run(result -> {
            value.set(result);
            finished.set(true);
        }, e -> {
            error.set(e);
            finished.set(true);
        });
        waitFor(finished::get, "the callback");
        if (error.get() != null) {
            fail("Failed with " + error.get());
        }
        return value.get();
    }

    static void done(DoneJob job) {
        final AtomicReference<GetSocialError> error = new AtomicReference<>();
        final AtomicBoolean finished = new AtomicBoolean();
        job.run(() -> finished.set(true), e -> {
            error.set(e);
            finished.set(true);
        });
        waitFor(finished::get, "the callback");
        if (error.get() != null) {
            fail("Failed with " + error.get());
        }
    }

    static void waitFor(BooleanSupplier condition, String what) {
        final long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("Interrupted");
            }
        }
    }

    /** The port of the "endpoint" in the test getsocial.json. */
    private static int configuredPort() {
        try {
            final String json = new String(Files.readAllBytes(Paths.get("src", "test", "assets", "getsocial.json")), StandardCharsets.UTF_8);
            final Matcher port = Pattern.compile("^https?://[^/:]+:(\\d+)").matcher(new JSONObject(json).optString("endpoint", ""));
            if (!port.find()) {
                throw new AssertionError("src/test/assets/getsocial.json needs an \"endpoint\" like http://127.0.0.1:<port>/");
            }
            return Integer.parseInt(port.group(1));
        } catch (IOException | org.json.JSONException e) {
            throw new AssertionError("Can not read src/test/assets/getsocial.json", e);
        }
    }
}
