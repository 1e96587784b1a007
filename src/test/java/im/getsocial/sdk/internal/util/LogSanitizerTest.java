/*
 * Checks that LogSanitizer.sanitize masks password and accessToken values containing @, !, #, /
 * and +, while leaving appId untouched.
 */
package im.getsocial.sdk.internal.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogSanitizerTest {

    @Test
    public void passwordsWithSymbolsAndAccessTokensAreMasked() {
        assertEquals("THSdkAuthRequest{appId=app, password=****, accessToken=****}",
                LogSanitizer.sanitize("THSdkAuthRequest{appId=app, password=p@ss!w0rd#, accessToken=tok/en+1}"));
    }
}
