/*
 * Decodes a response that carries a single Announcement struct from the binary protocol and gives
 * it value-based equals, hashCode and toString. read walks field headers until the stop type. It
 * passes field 1 to Announcement.read when its type is a struct and skips anything else, so an
 * absent or mistyped field leaves announcement null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class CreateAnnouncementResponse {
    public Announcement announcement;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof CreateAnnouncementResponse)) return false;
        CreateAnnouncementResponse other = (CreateAnnouncementResponse) o;
        if ((this.announcement != other.announcement) && ((this.announcement == null) || (!this.announcement.equals(other.announcement)))) return false;

        return  true;
    }

    @Override
    public final int hashCode() {
        int _result = 0x1000193;
        // With announcement null, the hash is just the seed multiplied once, so every empty
        // response hashes alike, in line with equals.
        _result = (_result ^ ((this.announcement == null)? 0 : this.announcement.hashCode())) * -2128831035;
        return  _result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateAnnouncementResponse{");
        sb.append("announcement=" + this.announcement);
        sb.append("}");
        return sb.toString();
    }

    // Type codes: 0 = stop, 12 = struct
    public static CreateAnnouncementResponse read(BinaryProtocol _binaryProtocol) {
        CreateAnnouncementResponse _struct = new CreateAnnouncementResponse();
        while (true) {
            FieldHeader _fieldHeader = _binaryProtocol.readFieldBegin();
            if (_fieldHeader.typeId == 0) {
                break;
            }
            else {
                switch (_fieldHeader.fieldId) {
                    case 1:
                        if (_fieldHeader.typeId == 12) {
                            _struct.announcement =  Announcement.read(_binaryProtocol);
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    default:
                    // Unknown field ids are skipped rather than rejected. A response that carries
                    // additional fields still decodes, and those fields are dropped.
                    FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                }
            }
        }return _struct;
    }
}
