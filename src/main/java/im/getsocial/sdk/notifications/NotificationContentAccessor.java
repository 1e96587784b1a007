/*
 * Lets other packages read the package-private data of a NotificationContent.
 */
package im.getsocial.sdk.notifications;

import im.getsocial.sdk.notifications.internal.model.NotificationContentData;

public final class NotificationContentAccessor {
    private NotificationContentAccessor() {
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static NotificationContentData getData(NotificationContent notificationContent) {
        return notificationContent.getData();
    }
}
