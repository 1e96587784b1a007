package im.getsocial.sdk.internal.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSupportTest {

    @Test
    public void aliasesResolveToTheirSupportedTagAndOthersDoNot() {
        assertEquals("zh-Hans", LanguageSupport.resolveAlias("zh-CN"));
        assertEquals("zh-Hant", LanguageSupport.resolveAlias("zh-HK"));
        assertNull(LanguageSupport.resolveAlias("xx"));
        assertTrue(LanguageSupport.isSupported("zh-Hans"));
        assertFalse(LanguageSupport.isSupported("zh-CN"));
    }
}
