package im.getsocial.sdk.internal.config.utils;

import im.getsocial.sdk.internal.core.storage.KeyValueStorage;

public final class AcquisitionUtils {

    private AcquisitionUtils() {
    }

    /**
     * @return true once the user this install was acquired for has been stored (after the first
     * successful init).
     */
    public static boolean isAvailable(KeyValueStorage keyValueStorage) {
        return keyValueStorage != null && keyValueStorage.getString("user_id") != null;
    }
}
