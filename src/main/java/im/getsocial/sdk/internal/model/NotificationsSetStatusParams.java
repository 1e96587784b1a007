/*
 * Carries the notification ids and target status for a status change. write serializes them as
 * field ids 1 and 4 and leaves ids 2 and 3 unwritten, while hashCode and toString keep slots for
 * those two in the same order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import java.util.List;

/**
 * Notification Set Status Params
 * 
 */
public final class NotificationsSetStatusParams {

    /**
     * List of notification Ids to change status for
     */
     public List<String> ids;
    /**
     * Status of the notification
     */
     public String status;

  public final boolean equals(Object that) {
    if (this == that)
      return true;
    if (that == null)
      return false;
    if (!(that instanceof NotificationsSetStatusParams))
      return false;
    NotificationsSetStatusParams other = (NotificationsSetStatusParams)that;
    if ((this.ids == other.ids) || (this.ids != null && this.ids.equals(other.ids))) {} else {return false;}
    if ((this.status == other.status) || (this.status != null && this.status.equals(other.status))) {} else {return false;}
    return true;
  }

  public final int hashCode() {
    int hash = 16777619;
    hash = (hash ^ ((ids == null) ? 0 : this.ids.hashCode())) * -2128831035;
    // isRead and appId are always null and hash as 0
    hash = hash * -2128831035;
    hash = hash * -2128831035;
    hash = (hash ^ ((status == null) ? 0 : this.status.hashCode())) * -2128831035;
    return hash;
  }

  public final String toString() {
    return  "THNotificationsSetStatusParams{" + "ids=" + ids +", isRead=" + null +", appId=" + null +", status=" + status +"}";
  }

  /**
   * The id list is written as a list header, with element type code 11 and the list's size,
   * followed by each id as a string. An empty list still writes its field and list headers with
   * size 0, while a null list writes nothing for field 1.
   */
  public static void write(BinaryProtocol oprot, NotificationsSetStatusParams struct) {
    if (struct.ids != null) {
      oprot.writeFieldBegin(1, (byte) 15);
      oprot.writeListBegin((byte) 11, struct.ids.size());
      for (String id : struct.ids) {
        oprot.writeString(id);
      }

    }

    if (struct.status != null) {
      oprot.writeFieldBegin(4, (byte) 11);
      oprot.writeString(struct.status);
    }

    oprot.writeFieldStop();
  }
}
