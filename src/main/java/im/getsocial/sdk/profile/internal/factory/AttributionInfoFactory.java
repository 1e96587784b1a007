package im.getsocial.sdk.profile.internal.factory;

import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.storage.AcquisitionService;
import im.getsocial.sdk.profile.model.AttributionInfo;

/**
 * Builds the attribution for authenticating this device: the user stored after the last
 * authentication for the same app (so a restarted app stays the same user) and the install
 * referrer.
 */
public final class AttributionInfoFactory {

    @Inject
    AcquisitionService acquisitionService;
    @Inject
    SdkSettings sdkSettings;

    public AttributionInfoFactory() {
        Injector.inject(this);
    }

    public AttributionInfo create(final String appId) {
        final boolean sameApp = appId.equals(acquisitionService.getString("app_id"));
        final String userId = sameApp ? acquisitionService.getString("user_id") : null;
        final String password = sameApp ? acquisitionService.getString("user_password") : null;
        return new AttributionInfo(userId, password, null, sdkSettings.getInstallReferrer());
    }
}
