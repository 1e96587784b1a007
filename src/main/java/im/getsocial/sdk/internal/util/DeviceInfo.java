/*
 * Static reads of app, device, locale, storage and network facts, taken fresh on each call from
 * the Context, Build, Locale or system services. The device id alone keeps state: without an
 * Android id, a random id is stored once in private preferences and read back later. Package info
 * and advertising id lookups turn failure into null instead of throwing.
 */
package im.getsocial.sdk.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import im.getsocial.sdk.internal.config.ConfigReader;
import im.getsocial.sdk.internal.config.SharingInfo;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Static reads of device and app facts for the SDK settings sent to the server.
 */
public final class DeviceInfo {

    /**
     * Preferences file and key under which the fallback device id is kept; changing either makes
     * every install produce a new id.
     */
    private static final String PREFERENCES = "getsocial_device";
    private static final String DEVICE_ID_KEY = "device_id";
    /**
     * Files whose presence isRooted takes as a sign of root access; any one existing is enough.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private DeviceInfo() {
    }

    public static String getPackageName(final Context context) {
        return context.getPackageName();
    }

    public static String getAppName(final Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppLabel(final Context context) {
        return getAppName(context);
    }

    public static String getAppVersion(final Context context) {
        final PackageInfo info = getPackageInfo(context);
        // Null when the package manager can not find this app's own package, as getPackageInfo
        // reports.
        return info == null ? null : info.versionName;
    }

    public static boolean isDebugBuild(final Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getAndroidId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Android id; where the device gives none, an id made once and kept in the app's
     * preferences.
     */
    public static String getDeviceId(final Context context) {
        // The Android id wins when present; an empty string counts as absent and falls through to
        // the stored id.
        final String androidId = getAndroidId(context);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        final SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // The lock makes read, create and store one step, so two threads asking at once get the
        // same id instead of each writing its own.
        synchronized (DeviceInfo.class) {
            String deviceId = preferences.getString(DEVICE_ID_KEY, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                // commit writes before returning, so the id is stored before the caller can use
                // it.
                preferences.edit().putString(DEVICE_ID_KEY, deviceId).commit();
            }
            return deviceId;
        }
    }

    public static String getDeviceModel(final Context context) {
        return Build.MODEL;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion(final Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * The config names no device category, so there is none.
     */
    public static String getCategory(final ConfigReader settings) {
        return null;
    }

    /**
     * The Google advertising id when Play services are in the app; they are optional, so they
     * are looked up by name and null is returned without them.
     */
    public static String getAdvertisingId(final Context context) {
        // Play services are reached by reflection: the first call returns the info object, the
        // second its getId. Any failure, from a missing class (ClassNotFoundException or a
        // LinkageError) to an exception inside the call, gives null.
        try {
            final Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            final Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
            return (String) info.getClass().getMethod("getId").invoke(info);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /**
     * An empty string when the default locale has no country, e.g. for a bare language locale such
     * as en.
     */
    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static long getStorageBytes() {
        final File data = Environment.getDataDirectory();
        final StatFs statFs = new StatFs(data.getPath());
        return statFs.getTotalBytes();
    }

    /**
     * The most memory this process may use.
     */
    public static long getMemoryBytes() {
        return Runtime.getRuntime().maxMemory();
    }

    public static String getNetworkType(final Context context) {
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end in "none"; so does a network that
        // exists but is not connected.
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getTypeName();
    }

    public static String getCarrierName(final Context context) {
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getNetworkOperatorName();
    }

    public static String getInstallerPackage(final Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static String getScreenDensity() {
        // Dots per inch of the system display metrics, as text; a 480 dpi screen gives "480".
        return String.valueOf(Resources.getSystem().getDisplayMetrics().densityDpi);
    }

    public static boolean isRooted(final Context context) {
        // Builds signed with test keys count as rooted without checking any file.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (final String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator(final Context context) {
        // Any single match among known emulator fingerprint, model, hardware and product markers
        // marks an emulator; a real device with such a value would also match.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }

    public static SharingInfo getSharingInfo(final DeviceInspector inspector) {
        return new SharingInfo(inspector.getSharingPackages());
    }

    private static PackageInfo getPackageInfo(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
