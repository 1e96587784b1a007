/*
 * Holds the friend count decoded from a binary field stream. read fills numberOfFriends only from
 * field id 1 with type code 8 and skips every other field, so the value stays null when the stream
 * omits it or sends it with another type.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

/**
 * Add Friends Response API Object
 * 
 */
public final class AddFriendsResponse {

    /**
     * Total number of friends
     */
     public Integer numberOfFriends;

  public final boolean equals(Object that) {
    if (this == that)
      return true;
    if (that == null)
      return false;
    if (!(that instanceof AddFriendsResponse))
      return false;
    AddFriendsResponse other = (AddFriendsResponse)that;
    if ((this.numberOfFriends == other.numberOfFriends) || (this.numberOfFriends != null && this.numberOfFriends.equals(other.numberOfFriends))) {} else {return false;}
    return true;
  }

  /**
   * Uses the same seed, XOR and multiply steps as the other models here, so a null count
   * contributes 0 and equal counts give equal hashes.
   */
  public final int hashCode() {
    int hash = 16777619;
    hash = (hash ^ ((numberOfFriends == null) ? 0 : this.numberOfFriends.hashCode())) * -2128831035;
    return hash;
  }

  public final String toString() {
    return  "AddFriendsResponse{" + "numberOfFriends=" + numberOfFriends +"}";
  }

  public static AddFriendsResponse read(BinaryProtocol iprot) {
    AddFriendsResponse result = new AddFriendsResponse();

    while (true) {
      FieldHeader field = iprot.readFieldBegin();
      // type 0 marks the end of the struct
      if (field.type == 0) {
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == 8) {
            // readI32 yields an int that is boxed into the Integer field.
            result.numberOfFriends = iprot.readI32();
          } else {
            FieldSkipper.skip(iprot, field.type);
          }
          break;
        default:
          FieldSkipper.skip(iprot, field.type);
          break;
      }
    }

    return result;
  }
}
