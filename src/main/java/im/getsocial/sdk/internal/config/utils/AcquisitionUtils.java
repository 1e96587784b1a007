package im.getsocial.sdk.internal.config.utils;

import im.getsocial.sdk.internal.core.storage.AcquisitionService;

public final class AcquisitionUtils {

    private AcquisitionUtils() {
    }

    /**
     * @return true once the user this install was acquired for has been stored (after the first
     * successful init).
     */
    public static boolean isAvailable(AcquisitionService acquisitionService) {
        return acquisitionService != null && acquisitionService.getString("user_id") != null;
    }
}
