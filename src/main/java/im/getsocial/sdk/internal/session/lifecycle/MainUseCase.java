/*
 * Starts SDK initialization for an app id through InitRetryer. The work given to InitUseCase first
 * processes any push notification waiting in PushNotifications, then drains AfterInitQueue. post
 * adds tasks to that same queue, and isReady reads the shared InitState. Because of this order, a
 * pending notification reaches NotificationProcessor before queued tasks are drained.
 */
package im.getsocial.sdk.internal.session.lifecycle;

import im.getsocial.sdk.internal.config.InitState;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.init.InitRetryer;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.thread.AfterInitQueue;
import im.getsocial.sdk.notifications.internal.model.PushNotification;
import im.getsocial.sdk.notifications.internal.state.PushNotifications;
import im.getsocial.sdk.notifications.usecases.NotificationProcessor;

public class MainUseCase extends BaseAsyncAction {

    private final static Logger log = LoggerFactory.getLogger(MainUseCase.class);

    @Inject InitRetryer initRetryer;
    @Inject PushNotifications pushNotifications;
    @Inject AfterInitQueue afterInitQueue;
    @Inject InitState initState;

    public final void init(final String appId) {
        log.debug("MainUseCase.init(" + appId + ")");
        // The retryer gets a function of a callback, so each time it calls that function a new
        // InitUseCase is created for the same appId.
        initRetryer.init(callback -> new InitUseCase().execute(appId, () -> {
            processPendingPushNotificationIfNeeded();
            afterInitQueue.drain();
        }, callback));
    }

    private void processPendingPushNotificationIfNeeded() {
        log.debug("MainUseCase.processPendingPushNotificationIfNeeded()");
        // takePending hands over the waiting notification; a null result means nothing is waiting,
        // and no processing happens.
        PushNotification pushNotification = pushNotifications.takePending();

        if (pushNotification == null) {
            log.debug("MainUseCase.processPendingPushNotificationIfNeeded -> No notification to process.");
        } else {
            log.debug("MainUseCase.processPendingPushNotification(" + pushNotification.getPayload() + ")");
            new NotificationProcessor().process(pushNotification);
        }
    }

    /**
     * Hands the task to the AfterInitQueue; whether it runs now or waits for drain is up to it.
     */
    public final void post(final Runnable task) {
        afterInitQueue.post(task);
    }

    /**
     * Answers from InitState alone, not from the retryer or the queue, and reflects whatever that
     * shared state holds at the moment of the call.
     */
    public final boolean isReady() {
        return initState.isInitialized();
    }
}
