/*
 * Read-only view of the app, device, SDK and runtime details the SDK reports. AnalyticsFlusher
 * passes an instance to HadesApi with each analytics batch.
 */
package im.getsocial.sdk.internal.config;

public interface SdkSettings {
  String getAppId();
  String getSdkVersion();
  String getSdkWrapperVersion();
  String getAppVersion();
  String getAppPackageName();
  String getDeviceModel();
  String getDeviceManufacturer();
  String getCategory();
  String getOsName();
  String getOsVersion();
  String getDeviceLanguage();
  long getLocalTime();
  String getTimezone();
  /**
   * AnalyticsFlusher subtracts an event's creation uptime from this value, so both must use the
   * same clock and unit.
   */
  long getDeviceUptime();
  String getCarrierName();
  String getNetworkType();
  String getDeviceId();
  String getAdvertisingId();
  String getInstallReferrer();
  boolean isEmulator();
  Platform getPlatform();
  boolean isDebugBuild();
  String getSdkRuntime();
  String getSdkRuntimeVersion();
  String getPackageName();
  String getAppName();
  String getAndroidId();
  String getLanguage();
  long getStorageBytes();
  String getStorageBytesString();
  long getMemoryBytes();
  String getInstallerPackage();
  String getScreenDensity();
  String getCountryCode();
  String getAppLabel();
  boolean isRooted();
  SharingInfo getSharingInfo();
  long getStartTimestamp();
  boolean isMatchProcessingEnabled();
}
