package im.getsocial.sdk.profile.internal.factory;

import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;
import im.getsocial.sdk.profile.model.AttributionInfo;

/**
 * Builds the attribution for authenticating this device: the user stored after the last
 * authentication for the same app (so a restarted app stays the same user) and the install
 * referrer.
 */
public final class AttributionInfoFactory {

    @Inject
    KeyValueStorage keyValueStorage;
    @Inject
    SdkSettings sdkSettings;

    public AttributionInfoFactory() {
        Injector.inject(this);
    }

    public AttributionInfo create(final String appId) {
        final boolean sameApp = appId.equals(keyValueStorage.getString("app_id"));
        final String userId = sameApp ? keyValueStorage.getString("user_id") : null;
        final String password = sameApp ? keyValueStorage.getString("user_password") : null;
        return new AttributionInfo(userId, password, null, sdkSettings.getInstallReferrer());
    }
}
