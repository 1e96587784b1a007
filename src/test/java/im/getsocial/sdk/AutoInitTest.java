package im.getsocial.sdk;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs on its own (a surefire execution of its own) against an app whose getsocial.json has autoInit
 * (src/test/autoinit-assets).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoInitTest {

    @Test
    public void autoInitInTheConfigInitializesWhenTheAppStarts() throws Exception {
        final StandIn standIn = StandIn.start(RuntimeEnvironment.getApplication());
        try {
            StandIn.await(GetSocial::isInitialized);
            assertNotNull(GetSocial.getCurrentUser().getId());
        } finally {
            standIn.stop();
        }
    }
}
