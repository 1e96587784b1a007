/*
 * Has no fields of its own, so every instance equals every other instance of this class, all share
 * one hash value, and toString prints both named properties as null.
 */
package im.getsocial.sdk.internal.model;

/**
 * Notification Template properties object
 *
 */
public final class NotificationTemplateProperties {

  public final boolean equals(Object that) {
    if (this == that)
      return true;
    if (that == null)
      return false;
    if (!(that instanceof NotificationTemplateProperties))
      return false;

    return true;
  }

  public final int hashCode() {
    // both properties are always null
    return 1174645723;
  }

  public final String toString() {
    return  "THNotificationTemplateProperties{" + "pushNotificationOptions=" + null +", saveToNotificationsCenter=" + null +"}";
  }
}
