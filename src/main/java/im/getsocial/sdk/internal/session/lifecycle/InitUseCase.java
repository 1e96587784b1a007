package im.getsocial.sdk.internal.session.lifecycle;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.config.ConfigReader;
import im.getsocial.sdk.internal.config.InitState;
import im.getsocial.sdk.internal.config.MetaDataKey;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.storage.LocalStorage;
import im.getsocial.sdk.user.profile.usecase.CurrentUserChangedNotifier;

/**
 * One init attempt: takes the app id (the argument, else getsocial.json, else the one stored by an
 * earlier init), authenticates the device's user in the background (on the app's first launch, no
 * user stored yet, with the deferred referrers) and then marks the SDK initialized and tells the
 * current-user listeners. Without an app id anywhere it fails with 205
 * and sends nothing.
 */
public final class InitUseCase extends BaseAsyncAction {

    @Inject
    ConfigReader configReader;
    @Inject
    LocalStorage storage;
    @Inject
    InitState initState;

    public final void execute(final String appId, final CompletionCallback onReady, final FailureCallback onFailure) {
        final String resolvedAppId = appId != null ? appId : configReader.getString(MetaDataKey.APP_ID);
        if (resolvedAppId != null) {
            storage.saveAppId(resolvedAppId);
        }
        execute(() -> new SessionInitUseCase().resolve(storage.getString("user_id") == null).then(() -> {
            initState.setInitialized(true);
            new CurrentUserChangedNotifier().run();
        }), onReady, onFailure);
    }
}
