package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.inject.ComponentContainer;
import im.getsocial.sdk.internal.core.inject.ComponentProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The "device_info" map that referral attribution sends with an app open: the device as the
 * bound SdkSettings describe it. Values the settings do not know are left out.
 */
public class DeviceInfoMapProvider implements ComponentProvider<Map<String, String>> {

    @Override
    public Map<String, String> provideComponent(final ComponentContainer container) {
        final SdkSettings settings = container.get(SdkSettings.class);
        final Map<String, String> info = new HashMap<>();
        put(info, "deviceId", settings.getDeviceId());
        put(info, "deviceModel", settings.getDeviceModel());
        put(info, "deviceManufacturer", settings.getDeviceManufacturer());
        put(info, "osName", settings.getOsName());
        put(info, "osVersion", settings.getOsVersion());
        put(info, "deviceLanguage", settings.getDeviceLanguage());
        put(info, "timezone", settings.getTimezone());
        put(info, "networkType", settings.getNetworkType());
        put(info, "carrierName", settings.getCarrierName());
        return info;
    }

    private static void put(final Map<String, String> info, final String key, final String value) {
        if (value != null) {
            info.put(key, value);
        }
    }
}
