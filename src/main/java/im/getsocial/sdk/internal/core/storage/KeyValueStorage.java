package im.getsocial.sdk.internal.core.storage;

/**
 * Persistent values of the SDK: credentials, app id, lifecycle timestamps and purchase
 * checkpoints.
 */
public interface KeyValueStorage {

    String getString(String key);

    void put(String key, String value);

    long getLong(String key);

    void putLong(String key, long value);

    void put(String key, long value);

    void remove(String key);

    String getCheckpoint(String key);

    void saveCheckpoint(String key, String checkpoint);
}
