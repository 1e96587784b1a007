/*
 * Carries a request to list the followers of an entity. write emits only the non-null fields, as
 * ids 1, 2 and 3, and then a stop marker. The nested Entity and Pagination structs are written by
 * their own write methods into the same stream, right after their field header.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

/**
 * Get Entity Followers Request object
 * 
 */
public final class GetEntityFollowersRequest {

    /**
     * Current session id
     */
     public String sessionId;
    /**
     * Entity id to get followers for
     */
     public Entity id;
    /**
     * Pagination for result set
     */
     public Pagination pagination;

  public final boolean equals(Object that) {
    if (this == that)
      return true;
    if (that == null)
      return false;
    if (!(that instanceof GetEntityFollowersRequest))
      return false;
    GetEntityFollowersRequest other = (GetEntityFollowersRequest)that;
    if ((this.sessionId == other.sessionId) || (this.sessionId != null && this.sessionId.equals(other.sessionId))) {} else {return false;}
    if ((this.id == other.id) || (this.id != null && this.id.equals(other.id))) {} else {return false;}
    if ((this.pagination == other.pagination) || (this.pagination != null && this.pagination.equals(other.pagination))) {} else {return false;}
    return true;
  }

  public final int hashCode() {
    int hash = 16777619;
    hash = (hash ^ ((sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
    hash = (hash ^ ((id == null) ? 0 : this.id.hashCode())) * -2128831035;
    hash = (hash ^ ((pagination == null) ? 0 : this.pagination.hashCode())) * -2128831035;
    return hash;
  }

  public final String toString() {
    return  "GetEntityFollowersRequest{" + "sessionId=" + sessionId +", id=" + id +", pagination=" + pagination +"}";
  }

  /**
   * No struct-begin call is made here; output is only the field sequence and the stop marker. A
   * request with all fields null still writes the stop marker, and a null struct argument throws
   * NullPointerException on the first field access.
   */
  public static void write(BinaryProtocol oprot, GetEntityFollowersRequest struct) {
    if (struct.sessionId != null) {
      oprot.writeFieldBegin(1, (byte) 11);
      oprot.writeString(struct.sessionId);
    }

    if (struct.id != null) {
      oprot.writeFieldBegin(2, (byte) 12);
       Entity.write(oprot, struct.id);
    } 

    if (struct.pagination != null) {
      oprot.writeFieldBegin(3, (byte) 12);
       Pagination.write(oprot, struct.pagination);
    }

    oprot.writeFieldStop();
  }
}
