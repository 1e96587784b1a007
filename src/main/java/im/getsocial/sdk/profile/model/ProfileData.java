package im.getsocial.sdk.profile.model;

import im.getsocial.sdk.internal.config.SdkSettings;

/**
 * Plain field holder; every field is public and stays null until assigned.
 */
public class ProfileData {
    public String id;
    public String name;
    public String source;
    public String tag;
    public SdkSettings settings;
}
