/*
 * Holds a session id and a list of user ids, and writes them as binary fields 1 and 2 followed by
 * a stop marker, leaving out null members. equals and hashCode compare and mix both members with
 * null-aware checks. Since list equality depends on order, the same ids in a different order give
 * an unequal object.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.List;

public final class GetUsersRequestById {

  public String sessionId;

  public List<String> userIds;

  public GetUsersRequestById() {
  }

  @Override
  public final boolean equals(Object _that) {
    if (this == _that) {
      return true;
    }
    if (_that == null) {
      return false;
    }
    if (!(_that instanceof GetUsersRequestById)) {
      return false;
    }
    GetUsersRequestById other = (GetUsersRequestById) _that;

    return ((this.sessionId == other.sessionId) || ((this.sessionId != null) && this.sessionId.equals(other.sessionId)))
        && ((this.userIds == other.userIds) || ((this.userIds != null) && this.userIds.equals(other.userIds)));
  }

  @Override
  public final int hashCode() {

    int h = 0x1000193;

    h = (h ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -0x7ee3623b;

    h = (h ^ (this.userIds == null ? 0 : this.userIds.hashCode())) * -0x7ee3623b;

    return h;
  }

  @Override
  public final String toString() {
    return "GetUsersRequestById{" +
        "sessionId=" + this.sessionId + ", " +
        "userIds=" + this.userIds +
        "}";
  }

  public static void write(BinaryProtocol _oproto, GetUsersRequestById struct) {

    if (struct.sessionId != null) {
      _oproto.writeFieldBegin(1, (byte) 11);
      _oproto.writeString(struct.sessionId);
    }
    if (struct.userIds != null) {
      _oproto.writeFieldBegin(2, (byte) 15);
      // The list header records element type 11, matching the writeString calls, plus the size. An
      // empty list writes only this header, and elements keep their list order.
      _oproto.writeListBegin((byte) 11, struct.userIds.size());
      for (String userId : struct.userIds) {
        _oproto.writeString(userId);
      }
    }

    _oproto.writeFieldStop();
  }
}
