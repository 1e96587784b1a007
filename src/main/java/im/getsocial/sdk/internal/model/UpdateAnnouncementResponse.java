/*
 * Wraps one Announcement decoded from a binary stream. read walks field headers until the stop
 * marker, hands field 1 of type 12 to Announcement.read and skips everything else, so the
 * announcement stays null when it is absent. equals and hashCode depend only on that one member.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class UpdateAnnouncementResponse {

  public Announcement announcement;

  public UpdateAnnouncementResponse() {
  }

  @Override
  public final boolean equals(Object _that) {
    if (this == _that) {
      return true;
    }
    if (_that == null) {
      return false;
    }
    if (!(_that instanceof UpdateAnnouncementResponse)) {
      return false;
    }
    UpdateAnnouncementResponse other = (UpdateAnnouncementResponse) _that;

    return ((this.announcement == other.announcement) || ((this.announcement != null) && this.announcement.equals(other.announcement)));
  }

  @Override
  public final int hashCode() {

    int h = 0x1000193;

    // A null announcement XORs in 0, so the result then depends only on the seed.
    h = (h ^ (this.announcement == null ? 0 : this.announcement.hashCode())) * -0x7ee3623b;

    return h;
  }

  @Override
  public final String toString() {
    return "UpdateAnnouncementResponse{" +
        "announcement=" + this.announcement +
        "}";
  }

  public static UpdateAnnouncementResponse read(BinaryProtocol _iproto) {
    UpdateAnnouncementResponse result = new UpdateAnnouncementResponse();
    while (true) {
      FieldHeader _field = _iproto.readFieldBegin();
      if (_field.type == 0) {
        break;
      }
      switch (_field.id) {
        case 1:
          // Type 12 is the tag this method pairs with a nested Announcement.read. If id 1 arrives
          // with any other type, its value is skipped and the member stays null.
          if (_field.type == 12) {
            result.announcement = Announcement.read(_iproto);
          } else {
            FieldSkipper.skip(_iproto, _field.type);
          }
          break;
        default:
          // Unknown ids are skipped by type, so extra fields do not break decoding.
          FieldSkipper.skip(_iproto, _field.type);
          break;
      }
    }
    return result;
  }
}
