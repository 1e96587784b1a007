/*
 * Decodes a response holding one i32 count from the binary protocol and gives it value-based
 * equals, hashCode and toString. read loops over field headers until type 0. It stores field 1
 * when it arrives as an i32 and skips every other field, so the count stays null if the stream
 * leaves it out.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class UnfollowEntitiesResponse {
    public Integer totalFollowedEntitiesCount;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof UnfollowEntitiesResponse)) return false;
        UnfollowEntitiesResponse other = (UnfollowEntitiesResponse) o;
        // Null and a count of 0 are different here: null fails against any non-null Integer,
        // including 0.
        if ((this.totalFollowedEntitiesCount != other.totalFollowedEntitiesCount) && ((this.totalFollowedEntitiesCount == null) || (!this.totalFollowedEntitiesCount.equals(other.totalFollowedEntitiesCount)))) return false;

        return  true;
    }

    @Override
    public final int hashCode() {
        int _result = 0x1000193;
        _result = (_result ^ ((this.totalFollowedEntitiesCount == null)? 0 : this.totalFollowedEntitiesCount.hashCode())) * -2128831035;
        return  _result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UnfollowEntitiesResponse{");
        sb.append("totalFollowedEntitiesCount=" + this.totalFollowedEntitiesCount);
        sb.append("}");
        return sb.toString();
    }

    // Type codes: 0 = stop, 8 = i32
    public static UnfollowEntitiesResponse read(BinaryProtocol _binaryProtocol) {
        UnfollowEntitiesResponse _struct = new UnfollowEntitiesResponse();
        // The loop has no limit on the number of fields. It ends only on the stop header or when
        // the protocol throws.
        while (true) {
            FieldHeader _fieldHeader = _binaryProtocol.readFieldBegin();
            if (_fieldHeader.typeId == 0) {
                break;
            }
            else {
                switch (_fieldHeader.fieldId) {
                    case 1:
                        // A field 1 sent with a type other than 8 is skipped, which leaves the
                        // count null instead of misreading its bytes.
                        if (_fieldHeader.typeId == 8) {
                            _struct.totalFollowedEntitiesCount =  _binaryProtocol.readI32();
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    default:
                    FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                }
            }
        }return _struct;
    }
}
