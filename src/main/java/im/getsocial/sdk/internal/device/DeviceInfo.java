package im.getsocial.sdk.internal.device;

import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;

/**
 * The device as the app sees it through {@code GetSocial.Device}: the id the SDK sends to the
 * server, and whether the device is a test one (an emulator).
 */
public final class DeviceInfo {

    @Inject
    SdkSettings sdkSettings;

    public DeviceInfo() {
        Injector.inject(this);
    }

    public String getIdentifier() {
        return sdkSettings.getDeviceId();
    }

    public boolean isTestDevice() {
        return sdkSettings.isEmulator();
    }
}
