/*
 * Checks that JsonConfigReader reads the app's JSON config through the application context: a root
 * key, a key nested two levels deep, null for keys that are not there, and the caller's default
 * for booleans that are not there.
 */
package im.getsocial.sdk.internal.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonConfigReaderTest {

    @Test
    public void readsRootAndNestedKeysOfTheAsset() {
        final ConfigReader reader = new JsonConfigReader(RuntimeEnvironment.getApplication());

        assertEquals("test-app-id", reader.getString(MetaDataKey.APP_ID));
        // The nested key is found by walking down through its parent sections.
        assertEquals("ic_test_notification", reader.getString(MetaDataKey.PushKeys.NotificationKeys.ICON));
    }

    @Test
    public void anAbsentKeyOrParentGivesNullOrTheDefault() {
        final ConfigReader reader = new JsonConfigReader(RuntimeEnvironment.getApplication());

        assertNull(reader.getString(MetaDataKey.PushKeys.NotificationKeys.TITLE_COLOR));
        assertNull(reader.getString(MetaDataKey.SdkInfoKeys.NAME));
        // Each call answers the default it was given, true here and false below.
        assertTrue(reader.getBoolean(MetaDataKey.PushKeys.FOREGROUND, true));
        assertFalse(reader.getBoolean(MetaDataKey.AUTO_INIT, false));
    }
}
