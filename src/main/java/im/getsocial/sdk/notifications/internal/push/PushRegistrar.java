package im.getsocial.sdk.notifications.internal.push;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.thread.AfterInitQueue;
import im.getsocial.sdk.notifications.internal.state.PushNotifications;
import im.getsocial.sdk.notifications.usecases.RegisterPushTokenUseCase;

/**
 * Registers the device's push token for the user of a new session, unless the session already
 * knows that token. The token comes from RegisterPushTokenUseCase, also before initialization.
 */
public class PushRegistrar {

    private static final Logger logger = LoggerFactory.getLogger(PushRegistrar.class);

    @Inject
    PushNotifications pushNotifications;

    @Inject
    AfterInitQueue afterInitQueue;

    public PushRegistrar() {
        Injector.inject(this);
    }

    /**
     * @param registeredToken the push token the session's user has on the server, or null
     */
    public final void register(final String registeredToken) {
        final String token = pushNotifications.getPushToken();
        if (token == null) {
            logger.debug("No push token to register");
            return;
        }
        if (token.equals(registeredToken)) {
            logger.debug("Push token is already registered");
            return;
        }
        // The session is in the middle of starting: the registration waits until it is initialized.
        afterInitQueue.post(() -> new RegisterPushTokenUseCase().execute(token,
                () -> logger.debug("Push token registered"),
                error -> logger.warn("Failed to register push token: " + error.getMessage())));
    }
}
