package im.getsocial.sdk.internal.config;

import java.util.Collections;
import java.util.List;

/**
 * Packages installed on the device that can receive shared text.
 */
public final class SharingInfo {

    private final List<String> packages;

    public SharingInfo(final List<String> packages) {
        this.packages = Collections.unmodifiableList(packages);
    }

    public List<String> getPackages() {
        return packages;
    }
}
