/*
 * Maps each KeyValueStorage call to one read or one asynchronously written edit of the preferences
 * file LocalStorage opens. Checkpoints are plain string entries, and both long writers do the same
 * thing.
 */
package im.getsocial.sdk.internal.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import im.getsocial.sdk.internal.core.inject.Inject;

/**
 * KeyValueStorage over the SDK's shared preferences, the same file LocalStorage uses.
 */
public class KeyValueStorageImpl implements KeyValueStorage {

    private final SharedPreferences preferences;

    @Inject
    public KeyValueStorageImpl(final Context context) {
        this.preferences = LocalStorage.preferences(context);
    }

    @Override
    public String getString(final String key) {
        // A key never written reads as null. A key holding a long makes SharedPreferences throw
        // ClassCastException.
        return preferences.getString(key, null);
    }

    @Override
    public void put(final String key, final String value) {
        // apply updates memory at once and writes to disk in the background, so a following read
        // sees the value.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * An absent key reads as 0.
     */
    @Override
    public long getLong(final String key) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public void putLong(final String key, final long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void put(final String key, final long value) {
        putLong(key, value);
    }

    @Override
    public void remove(final String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public String getCheckpoint(final String key) {
        // Checkpoints share the key space with other strings, so a checkpoint key equal to another
        // stored key overwrites it.
        return getString(key);
    }

    @Override
    public void saveCheckpoint(final String key, final String checkpoint) {
        put(key, checkpoint);
    }
}
