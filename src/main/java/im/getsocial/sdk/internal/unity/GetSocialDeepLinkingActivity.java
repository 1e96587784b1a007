/*
 * Starts the app's launcher activity and finishes itself at once, acting as a title-less
 * pass-through screen; the launcher class comes from the package manager's launch intent, loaded
 * by name.
 */
package im.getsocial.sdk.internal.unity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;

public class GetSocialDeepLinkingActivity extends Activity {
    private static Logger logger = LoggerFactory.getLogger(GetSocialDeepLinkingActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before any content view is set, as Android requires.
        GetSocialDeepLinkingActivity.this.requestWindowFeature(Window.FEATURE_NO_TITLE);

            onResume();
            startActivity(new Intent(GetSocialDeepLinkingActivity.this, getMainActivityClass()));
            onPause();

            finish();
    }

    private Class<?> getMainActivityClass() {
        String packageName = getPackageName();
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);

        try {
            // A missing launch intent or a class that cannot be loaded throws here and ends in the
            // logged null return.
            return Class.forName(launchIntent.getComponent().getClassName());
        } catch (Exception e) {
            logger.error("Unable to find Main Activity Class, error: " + e.getMessage());
            return null;
        }
    }
}
