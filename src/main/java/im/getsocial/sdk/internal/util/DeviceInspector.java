package im.getsocial.sdk.internal.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import im.getsocial.sdk.internal.core.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks at the apps installed on the device through the package manager.
 */
public class DeviceInspector {

    private final Context context;

    @Inject
    DeviceInspector(final Context context) {
        this.context = context;
    }

    /**
     * Packages with an activity that takes ACTION_SEND of plain text.
     */
    public List<String> getSharingPackages() {
        final Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        final List<String> packages = new ArrayList<>();
        for (final ResolveInfo info : context.getPackageManager().queryIntentActivities(share, 0)) {
            if (info.activityInfo != null && !packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
            }
        }
        return packages;
    }
}
