package im.getsocial.sdk.communities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.stub.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The backend stand-in for one test, started where the test getsocial.json ("endpoint") points,
 * with the SDK initialized against it; and waiting for the SDK's callbacks on the main looper.
 */
final class TestBackend {
    private static final long TIMEOUT_MS = 20000;

    final StubServer server;

    private TestBackend(StubServer server) {
        this.server = server;
    }

    /** Starts the stand-in and initializes the SDK (the manifest hook has attached it already). */
    static TestBackend start() {
        final StubServer server;
        try {
            server = StubServer.start(configuredPort());
        } catch (IOException e) {
            throw new AssertionError("Can not start the backend stand-in", e);
        }
        final TestBackend backend = new TestBackend(server);
        if (!GetSocial.isInitialized()) {
            GetSocial.init();
        }
        waitFor(GetSocial::isInitialized, "GetSocial.init()");
        assertNotNull(GetSocial.getCurrentUser());
        return backend;
    }

    void stop() {
        server.stop();
    }

    /** Id of the current user. */
    static String me() {
        return GetSocial.getCurrentUser().getId();
    }

    /**
     * Makes {@code count} users: the current one and count - 1 made by resetUser; then resets once
     * more, so the current user is a new one that is none of them. Returns their ids, oldest first.
     */
    static List<String> otherUsers(int count) {
        final List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add(me());
            newCurrentUser();
        }
        return ids;
    }

    /** Becomes a new anonymous user and returns its id. */
    static String newCurrentUser() {
        final String before = me();
        done(GetSocial::resetUser);
        final String after = me();
        if (after.equals(before)) {
            fail("resetUser kept user " + before);
        }
        return after;
    }

    /** The body the stand-in serves at url (e.g. an uploaded file). */
    static byte[] download(String url) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                final byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new AssertionError("Can not download " + url, e);
        }
    }

    interface ValueJob<T> {
        void run(Callback<T> onSuccess, FailureCallback onFailure);
    }

    interface DoneJob {
        void run(CompletionCallback onSuccess, FailureCallback onFailure);
    }

    /** Runs the job and returns what its success callback got; fails the test on its failure. */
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

    /** Runs the job and returns the error its failure callback got; fails the test on success. */
    static <T> GetSocialError error(ValueJob<T> job) {
        final AtomicReference<GetSocialError> error = new AtomicReference<>();
        final AtomicBoolean finished = new AtomicBoolean();
        job.run(result -> {
            finished.set(true);
        }, e -> {
            error.set(e);
            finished.set(true);
        });
        waitFor(finished::get, "the callback");
        if (error.get() == null) {
            fail("Succeeded, but a failure was expected");
        }
        return error.get();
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
            final String endpoint = new JSONObject(json).optString("endpoint", "");
            final Matcher port = Pattern.compile("^https?://[^/:]+:(\\d+)").matcher(endpoint);
            if (!port.find()) {
                throw new AssertionError("src/test/assets/getsocial.json needs an \"endpoint\" like http://127.0.0.1:<port>/");
            }
            return Integer.parseInt(port.group(1));
        } catch (IOException | org.json.JSONException e) {
            throw new AssertionError("Can not read src/test/assets/getsocial.json", e);
        }
    }
}
