/*
 * Plain mutable holder of profile inputs such as credentials, SDK and device settings, referral
 * data and install referrer, exposed as public fields with no logic or defaults.
 */
package im.getsocial.sdk.profile.model;

import im.getsocial.sdk.internal.config.SdkSettings;

import java.util.Map;

public class ProfileData {
    public String id;
    public String name;
    public String source;
    public String tag;
    public SdkSettings settings;
    public String appId;
    public String userId;
    public String password;
    public SdkSettings sdkSettings;
    public Map<String, String> deviceSettings;
    public Map<String, String> referralData;
    public String installReferrer;
}
