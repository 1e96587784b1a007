/*
 * Mutable bean describing one stored profile, from the user and push target to app configuration
 * and tokens. Each accessor reads or writes its field directly, with no checks, copies or
 * defaults. A null that is set is returned as null, and an unset timestamp reads as 0. Callers
 * fill it through setters in any order and read it back later.
 */
package im.getsocial.sdk.profile.model;

import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.internal.config.AppInfo;
import im.getsocial.sdk.internal.config.UploadSettings;
import im.getsocial.sdk.internal.model.PushTarget;

import java.util.Map;

public class ProfileRecord {
    private String id;
    private PrivateUser user;
    /**
     * Stays 0 until setTimestamp is called; this class applies no unit or range.
     */
    private long timestamp;
    private PushTarget target;

    private AppInfo appInfo;
    private UploadSettings uploadSettings;

    private boolean active;

    private String appId;
    private String sessionToken;
    private String pushToken;
    private Map<String, String> acquisition;
    private ProfileSettings settings;

    public final String getId() {
        return id;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final PrivateUser getUser() {
        return user;
    }

    public final void setUser(final PrivateUser user) {
        this.user = user;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public final PushTarget getTarget() {
        return target;
    }

    public final void setTarget(final PushTarget target) {
        this.target = target;
    }

    public final void setActive(final boolean active) {
        this.active = active;
    }

    public final AppInfo getAppInfo() {
        return appInfo;
    }

    public final void setAppInfo(final AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public final UploadSettings getUploadSettings() {
        return uploadSettings;
    }

    public final void setUploadSettings(final UploadSettings uploadSettings) {
        this.uploadSettings = uploadSettings;
    }

    public final String getAppId() {
        return appId;
    }

    public final void setAppId(final String appId) {
        this.appId = appId;
    }

    public final String getSessionToken() {
        return sessionToken;
    }

    public final void setSessionToken(final String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * The id push tokens are registered for (the app's push sender id).
     */
    public final String getPushToken() {
        // Returns null until setPushToken has been called.
        return pushToken;
    }

    public final void setPushToken(final String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * How the user was acquired: install date and install provider, as the server reports them.
     */
    public final Map<String, String> getAcquisition() {
        // Returns the same map instance that was set, so changes made through it by any holder
        // show up in this record.
        return acquisition;
    }

    /**
     * Stores the reference without copying; a later call replaces the whole map rather than
     * merging entries.
     */
    public final void setAcquisition(final Map<String, String> acquisition) {
        this.acquisition = acquisition;
    }

    public final ProfileSettings getSettings() {
        return settings;
    }

    public final void setSettings(final ProfileSettings settings) {
        this.settings = settings;
    }
}
