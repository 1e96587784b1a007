/*
 * Holds one page of notifications decoded from a binary field stream: the notification list, a
 * total count, a cursor string and a map from author id to THPublicUser. read walks field headers
 * until the end marker and skips any field whose id or type code it does not expect. It hands each
 * list element to PNNotification.read and each map value to THPublicUser.read on the same protocol
 * cursor. Fields the stream omits stay null, and equals and hashCode cover all four fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Get Notifications Response object
 * 
 */
public final class GetNotificationsResponse {

    /**
     * List of notification entries
     */
     public List<PNNotification> notifications;
    /**
     * Number of notifications available for the query request
     */
     public Integer totalNumber;
    /**
     * Continuation token that can be used to query the remaining data
     */
     public String nextCursor;
    /**
     * Map of author Ids and actual User objects
     */
     public Map<String, THPublicUser> authors;

  /**
   * The notification lists compare element by element in order, so the same notifications in a
   * different order make two responses unequal. The authors maps compare by content regardless of
   * order.
   */
  public final boolean equals(Object that) {
    if (this == that)
      return true;
    if (that == null)
      return false;
    if (!(that instanceof GetNotificationsResponse))
      return false;
    GetNotificationsResponse other = (GetNotificationsResponse)that;
    if ((this.notifications == other.notifications) || (this.notifications != null && this.notifications.equals(other.notifications))) {} else {return false;}
    if ((this.totalNumber == other.totalNumber) || (this.totalNumber != null && this.totalNumber.equals(other.totalNumber))) {} else {return false;}
    if ((this.nextCursor == other.nextCursor) || (this.nextCursor != null && this.nextCursor.equals(other.nextCursor))) {} else {return false;}
    if ((this.authors == other.authors) || (this.authors != null && this.authors.equals(other.authors))) {} else {return false;}
    return true;
  }

  public final int hashCode() {
    int hash = 16777619;
    hash = (hash ^ ((notifications == null) ? 0 : this.notifications.hashCode())) * -2128831035;
    hash = (hash ^ ((totalNumber == null) ? 0 : this.totalNumber.hashCode())) * -2128831035;
    hash = (hash ^ ((nextCursor == null) ? 0 : this.nextCursor.hashCode())) * -2128831035;
    hash = (hash ^ ((authors == null) ? 0 : this.authors.hashCode())) * -2128831035;
    return hash;
  }

  public final String toString() {
    return  "GetNotificationsResponse{" + "notifications=" + notifications +", totalNumber=" + totalNumber +", nextCursor=" + nextCursor +", authors=" + authors +"}";
  }

  public static GetNotificationsResponse read(BinaryProtocol iprot) {
    GetNotificationsResponse result = new GetNotificationsResponse();

    while (true) {
      FieldHeader field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == 15) {
            // The list header's size fixes how many PNNotification structs follow. A size of 0
            // stores an empty ArrayList rather than null, so an empty page can be told apart from
            // an omitted field.
            ListHeader listHeader = iprot.readListBegin();
            List<PNNotification> list = new ArrayList<>(listHeader.size);
            for(int i = 0; i < listHeader.size; ++i){
              list.add( PNNotification.read(iprot) );
            }
            result.notifications = list;
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == 8) {
            result.totalNumber = iprot.readI32();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == 11) {
            result.nextCursor = iprot.readString();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        case 4:
          if (field.type == 13) {
            // Each author entry is a key string followed by a THPublicUser struct, and a duplicate
            // key keeps the user read last.
            MapHeader mapHeader = iprot.readMapBegin();
            Map<String, THPublicUser> map = new HashMap<>(mapHeader.size);

            for(int i = 0; i < mapHeader.size; ++i){
              String key = iprot.readString();
              map.put(key,  THPublicUser.read(iprot));
            }
            result.authors = map;
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        // Unexpected ids are skipped so the loop can reach the next header.
        default:
          FieldSkipper.skip(iprot, field.type);
          break;
      }
    }

    return result;
  }
}
