package im.getsocial.sdk.internal.core.network;

import android.os.Build;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.internal.core.inject.ComponentContainer;
import im.getsocial.sdk.internal.core.inject.ComponentProvider;

/**
 * The User-Agent header the transport sends: SDK version, Android release and device model.
 */
public class UserAgentProvider implements ComponentProvider<String> {

    @Override
    public String provideComponent(ComponentContainer container) {
        return "GetSocial-Android-SDK/" + GetSocial.getSdkVersion()
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")";
    }
}
