package im.getsocial.sdk.internal.core.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.internal.config.InitState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ThreadsTest {

    private final InitState initState = new InitState();
    private final Threads threads = new Threads(initState);
    private final List<String> ran = new ArrayList<>();

    @Test
    public void workPostedBeforeInitWaitsForDrainAndLaterWorkRunsAtOnce() {
        threads.post(() -> ran.add("held"));
        initState.setInitialized(true);
        assertTrue(ran.isEmpty());
        threads.drain();

        threads.post(() -> ran.add("direct"));
        threads.drain();

        assertEquals(Arrays.asList("held", "direct"), ran);
    }
}
