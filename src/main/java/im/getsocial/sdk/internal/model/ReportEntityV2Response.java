/*
 * Represents a response with no members. read consumes and discards every field up to the stop
 * marker, so the stream ends up past the struct. All instances are equal and share one hash.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class ReportEntityV2Response {

  public ReportEntityV2Response() {
  }

  @Override
  public final boolean equals(Object _that) {
    if (this == _that) {
      return true;
    }
    if (_that == null) {
      return false;
    }
    if (!(_that instanceof ReportEntityV2Response)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {

    // The seed is returned unchanged, because there are no members to fold into it.
    int h = 0x1000193;

    return h;
  }

  @Override
  public final String toString() {
    return "ReportEntityV2Response{" +
        "}";
  }

  public static ReportEntityV2Response read(BinaryProtocol _iproto) {
    ReportEntityV2Response result = new ReportEntityV2Response();
    while (true) {
      FieldHeader _field = _iproto.readFieldBegin();
      if (_field.type == 0) {
        break;
      }
      // Every field is skipped by its wire type whatever its id, so any content sent is dropped
      // without losing alignment.
      FieldSkipper.skip(_iproto, _field.type);
    }
    return result;
  }

}
