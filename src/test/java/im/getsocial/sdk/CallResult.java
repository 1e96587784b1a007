package im.getsocial.sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What one SDK call handed to its callbacks: the value on success or the error, once it is done.
 */
final class CallResult<T> {

    final AtomicBoolean done = new AtomicBoolean();
    final AtomicReference<T> value = new AtomicReference<>();
    final AtomicReference<GetSocialError> error = new AtomicReference<>();

    Callback<T> callback() {
        return v -> {
            value.set(v);
            done.set(true);
        };
    }

    CompletionCallback completion() {
        return () -> done.set(true);
    }

    FailureCallback failure() {
        return e -> {
            error.set(e);
            done.set(true);
        };
    }

    /** Waits on the main looper until a callback ran; fails the test when the call failed. */
    T get() {
        StandIn.await(done::get);
        if (error.get() != null) {
            throw new AssertionError("call failed: " + error.get().getCode() + " " + error.get().getMessage());
        }
        return value.get();
    }

    /** Waits until a callback ran and returns the error the call failed with (null on success). */
    GetSocialError awaitError() {
        StandIn.await(done::get);
        return error.get();
    }
}
