package im.getsocial.sdk.internal.core.remoteconfig;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.storage.LocalStorage;
import im.getsocial.sdk.profile.model.ProfileSettings;

/**
 * The settings the server sent with the last session start ("remote_logs", "retry_count",
 * "track_purchases"...), or null before the first one.
 */
public class RemoteConfig {

    private final LocalStorage localStorage;

    @Inject
    RemoteConfig(final LocalStorage localStorage) {
        this.localStorage = localStorage;
    }

    public ProfileSettings getConfig() {
        return localStorage.getSettings();
    }
}
