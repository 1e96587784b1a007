package im.getsocial.sdk.internal.core;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;
import im.getsocial.sdk.notifications.internal.PushNotificationRepository;
import im.getsocial.sdk.notifications.internal.handling.NotificationHandler;
import im.getsocial.sdk.notifications.internal.model.PushNotification;
import im.getsocial.sdk.notifications.internal.store.LocalNotificationStore;
import im.getsocial.sdk.notifications.usecases.InvokeOnReceivedNotificationListenerUseCase;

/**
 * A received notification is kept on the device and passed to the app's received listener. A
 * clicked one is kept until the app it opens resumes, where NotificationProcessor takes it.
 */
public final class CoreNotificationHandler implements NotificationHandler {

    @Inject
    LocalNotificationStore localNotificationStore;

    @Inject
    KeyValueStorage keyValueStorage;

    public CoreNotificationHandler() {
        Injector.inject(this);
    }

    @Override
    public void onReceived(final PushNotification pushNotification) {
        localNotificationStore.addNotification(pushNotification);
        new InvokeOnReceivedNotificationListenerUseCase().invoke(pushNotification);
    }

    @Override
    public void onClicked(final PushNotification pushNotification) {
        PushNotificationRepository.storePendingClicked(keyValueStorage, pushNotification);
    }
}
