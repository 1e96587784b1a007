/*
 * Answers the SDK's questions about the device, the app and the SDK build, mostly by passing calls
 * to static DeviceInfo helpers, many of which are given the Android Context. The SDK runtime name,
 * version and wrapper, the category and the referral-check flag come from the injected
 * ConfigReader. The app id comes from LocalStorage, and sharing info comes from the
 * DeviceInspector. Only the class-wide start timestamp is kept, so every other call asks its
 * source again and can return a new value each time, for example after the network type changes.
 */
package im.getsocial.sdk.internal.config;

import android.content.Context;
import android.os.SystemClock;

import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.storage.LocalStorage;
import im.getsocial.sdk.internal.util.DeviceInfo;
import im.getsocial.sdk.internal.util.DeviceInspector;

public class DeviceInfoProvider implements SdkSettings {

    /**
     * Set once, when the class is first initialized, and shared by every instance; unlike
     * getLocalTime it never changes afterwards.
     */
    private static final long START_TIMESTAMP = System.currentTimeMillis();

    private final DeviceInspector inspector;
    private final Context context;
    private final ConfigReader settings;
    private final LocalStorage storage;

    /**
     * Built by the injector. ServiceRegistry binds SdkSettings to this class, and CoreRegistration
     * registers the LocalStorage it needs.
     */
    @Inject
    DeviceInfoProvider(final DeviceInspector inspector, final Context context,
                       final ConfigReader settings, final LocalStorage storage) {
        this.inspector = inspector;
        this.context = context;
        this.settings = settings;
        this.storage = storage;
    }

    @Override
    public final String getPackageName() {
        return DeviceInfo.getPackageName(context);
    }

    @Override
    public final String getAppName() {
        return DeviceInfo.getAppName(context);
    }

    @Override
    public final String getAndroidId() {
        return DeviceInfo.getAndroidId(context);
    }

    @Override
    public final String getDeviceModel() {
        return DeviceInfo.getDeviceModel(context);
    }

    @Override
    public final String getOsVersion() {
        return DeviceInfo.getOsVersion(context);
    }

    @Override
    public final String getSdkVersion() {
        return GetSocial.getSdkVersion();
    }

    /**
     * Of device id, category and advertising id, only the category is read through the
     * ConfigReader rather than the Context.
     */
    @Override
    public final String getDeviceId() {
        return DeviceInfo.getDeviceId(context);
    }

    @Override
    public final String getCategory() {
        return DeviceInfo.getCategory(settings);
    }

    @Override
    public final String getAdvertisingId() {
        return DeviceInfo.getAdvertisingId(context);
    }

    @Override
    public final String getLanguage() {
        return GetSocial.getLanguage();
    }

    @Override
    public final String getTimezone() {
        return DeviceInfo.getTimezone();
    }

    @Override
    public final long getStorageBytes() {
        return DeviceInfo.getStorageBytes();
    }

    @Override
    public final String getStorageBytesString() {
        // Decimal form of getStorageBytes, so 1048576 bytes becomes "1048576"; it calls
        // getStorageBytes again rather than reusing an earlier result.
        return Long.toString(getStorageBytes());
    }

    @Override
    public final long getMemoryBytes() {
        return DeviceInfo.getMemoryBytes();
    }

    @Override
    public final String getNetworkType() {
        return DeviceInfo.getNetworkType(context);
    }

    @Override
    public final String getInstallerPackage() {
        return DeviceInfo.getInstallerPackage(context);
    }

    @Override
    public final String getScreenDensity() {
        return DeviceInfo.getScreenDensity();
    }

    @Override
    public final String getCountryCode() {
        return DeviceInfo.getCountryCode();
    }

    @Override
    public final String getAppLabel() {
        return DeviceInfo.getAppLabel(context);
    }

    @Override
    public final boolean isRooted() {
        return DeviceInfo.isRooted(context);
    }

    @Override
    public final SharingInfo getSharingInfo() {
        // The only getter that uses the injected DeviceInspector.
        return DeviceInfo.getSharingInfo(inspector);
    }

    @Override
    public final boolean isEmulator() {
        return DeviceInfo.isEmulator(context);
    }

    /**
     * The app id init stored; null before the first init.
     */
    @Override
    public final String getAppId() {
        return storage.getAppId();
    }

    @Override
    public final String getSdkRuntime() {
        // A missing runtime name falls back to "NATIVE". The version and wrapper getters below
        // have no such default and return whatever the reader gives, null included.
        final String runtime = settings.getString(MetaDataKey.SdkInfoKeys.NAME);
        return runtime == null ? "NATIVE" : runtime;
    }

    @Override
    public final String getSdkRuntimeVersion() {
        return settings.getString(MetaDataKey.SdkInfoKeys.VERSION);
    }

    @Override
    public final String getSdkWrapperVersion() {
        return settings.getString(MetaDataKey.SdkInfoKeys.WRAPPER);
    }

    @Override
    public final String getAppVersion() {
        return DeviceInfo.getAppVersion(context);
    }

    @Override
    public final String getAppPackageName() {
        // Returns the same value as getPackageName.
        return DeviceInfo.getPackageName(context);
    }

    @Override
    public final String getDeviceManufacturer() {
        return DeviceInfo.getDeviceManufacturer();
    }

    @Override
    public final String getOsName() {
        // A fixed string, unlike getOsVersion, which asks DeviceInfo.
        return "Android";
    }

    @Override
    public final String getDeviceLanguage() {
        return DeviceInfo.getDeviceLanguage();
    }

    @Override
    public final long getLocalTime() {
        // Wall-clock milliseconds since the epoch, so a change to the device clock shifts it.
        return System.currentTimeMillis();
    }

    @Override
    public final long getDeviceUptime() {
        // Milliseconds since boot, counting deep sleep and unaffected by wall-clock changes, so
        // the difference between two readings is the real time elapsed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final String getCarrierName() {
        return DeviceInfo.getCarrierName(context);
    }

    /**
     * The store the app was installed from.
     */
    @Override
    public final String getInstallReferrer() {
        // Uses the same installer-package lookup as getInstallerPackage, so both getters return
        // the same value.
        return DeviceInfo.getInstallerPackage(context);
    }

    @Override
    public final Platform getPlatform() {
        return Platform.ANDROID;
    }

    @Override
    public final boolean isDebugBuild() {
        return DeviceInfo.isDebugBuild(context);
    }

    /**
     * When this process loaded the SDK's settings, in milliseconds since the epoch.
     */
    @Override
    public final long getStartTimestamp() {
        return START_TIMESTAMP;
    }

    /**
     * Matching referrers is on unless the config disables the referral check.
     */
    @Override
    public final boolean isMatchProcessingEnabled() {
        // A missing key reads as false, which gives true here.
        return !settings.getBoolean(MetaDataKey.DISABLE_FACEBOOK_REFERRAL_CHECK, false);
    }

}
