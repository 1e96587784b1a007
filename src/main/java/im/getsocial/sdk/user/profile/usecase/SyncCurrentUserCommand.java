package im.getsocial.sdk.user.profile.usecase;

import im.getsocial.sdk.internal.config.InitState;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

/**
 * Once GetSocial is initialized, this command triggers the sync with the current SDK settings.
 */
public final class SyncCurrentUserCommand extends BaseAsyncAction {
    @Inject
    SdkSettings settings;
    @Inject
    InitState initState;

    /**
     * Before initialization this does nothing and queues nothing. The sync runs in the background,
     * and no caller is told the result.
     */
    public final void sync() {
        //to be sure to test initialization before we trigger the sync
        if (initState.isInitialized()) {
            runInBackground(() -> remote().updateSession(settings));
        }
    }
}
