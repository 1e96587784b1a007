package im.getsocial.sdk.internal.core.validation;

import im.getsocial.sdk.internal.config.SdkSettings;

/**
 * Decides how the SDK logs: settings of a release build pass, so their logs go through the
 * credential-masking writer; a debuggable build logs as is.
 */
public final class ReleaseBuildCheck {

    public static boolean isValid(final SdkSettings settings) {
        return settings != null && !settings.isDebugBuild();
    }

    private ReleaseBuildCheck() {
    }
}
