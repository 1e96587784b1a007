package im.getsocial.sdk.profile.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings as the server sends them at authentication: string keys and values, read
 * typed through the getters (e.g. "track_purchases").
 */
public final class ProfileSettings {
    private final Map<String, String> values;

    public ProfileSettings(final Map<String, String> values) {
        this.values = values == null ? new HashMap<String, String>() : new HashMap<>(values);
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        final String value = values.get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }

    public int getInt(final String key, final int defaultValue) {
        final String value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
