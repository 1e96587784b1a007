/*
 * Models a request with no stored members, so write emits only the stop marker and the encoded
 * struct is empty. Every instance equals every other and shares one fixed hash, and toString lists
 * six property names, each printed as null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class UpdateAnnouncementRequest {

  public UpdateAnnouncementRequest() {
  }

  @Override
  public final boolean equals(Object _that) {
    if (this == _that) {
      return true;
    }
    if (_that == null) {
      return false;
    }
    if (!(_that instanceof UpdateAnnouncementRequest)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {

    // fixed hash: the request carries no fields
    int h = -430847317;

    return h;
  }

  @Override
  public final String toString() {
    return "UpdateAnnouncementRequest{" +
        "sessionId=" + null + ", " +
        "content=" + null + ", " +
        "startDate=" + null + ", " +
        "endDate=" + null + ", " +
        "properties=" + null + ", " +
        "id=" + null +
        "}";
  }

  /**
   * The struct argument is never read, so the output is the same for any instance, including null.
   */
  public static void write(BinaryProtocol _oproto, UpdateAnnouncementRequest struct) {

    _oproto.writeFieldStop();
  }
}
