package im.getsocial.sdk.internal.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import im.getsocial.sdk.internal.config.UploadSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.profile.model.ProfileSettings;

import java.util.Map;

/**
 * What the last authentication returned: the app id and acquisition values are kept in the SDK's
 * shared preferences; upload limits and server settings are kept for this process.
 */
public class LocalStorage {

    private static final String PREFERENCES_NAME = "getsocial";

    private final SharedPreferences preferences;
    private volatile UploadSettings uploadSettings;
    private volatile ProfileSettings settings;

    @Inject
    public LocalStorage(final Context context) {
        this.preferences = preferences(context);
    }

    static SharedPreferences preferences(final Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(final String key) {
        return preferences.getString(key, null);
    }

    /**
     * The app id being initialized; the app id the stored user belongs to is "app_id", which the
     * session writes with that user.
     */
    public String getAppId() {
        return getString("init_app_id");
    }

    public void saveAppId(final String appId) {
        preferences.edit().putString("init_app_id", appId).apply();
    }

    public void saveAcquisition(final Map<String, String> acquisition) {
        if (acquisition == null) {
            return;
        }
        final SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : acquisition.entrySet()) {
            editor.putString("acquisition_" + entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void saveUploadSettings(final UploadSettings uploadSettings) {
        this.uploadSettings = uploadSettings;
    }

    public UploadSettings getUploadSettings() {
        return uploadSettings;
    }

    public void saveSettings(final ProfileSettings settings) {
        this.settings = settings;
    }

    public ProfileSettings getSettings() {
        return settings;
    }
}
