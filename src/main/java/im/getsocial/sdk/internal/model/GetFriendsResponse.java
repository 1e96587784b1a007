/*
 * Decodes one page of a friends listing from the binary protocol: a list of public users, a total
 * count and a cursor string. read consumes field headers until the stop type. It sends ids 1 to 3
 * to their typed readers when the wire type matches and skips all other fields. equals, hashCode
 * and toString cover the same three fields, and each may be null when the stream left it out.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class GetFriendsResponse {
    /**
     * Each element is decoded with THPublicUser.read, in wire order. Null if field 1 was absent or
     * not sent as a list.
     */
    public List<THPublicUser> users;
    public Integer totalNumber;
    /**
     * Null when field 3 was absent or not sent as a string.
     */
    public String nextCursor;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof GetFriendsResponse)) return false;
        GetFriendsResponse other = (GetFriendsResponse) o;
        if ((this.users != other.users) && ((this.users == null) || (!this.users.equals(other.users)))) return false;
        // After the reference check, Integer values are compared with equals, so two separate
        // boxed objects holding the same count still match.
        if ((this.totalNumber != other.totalNumber) && ((this.totalNumber == null) || (!this.totalNumber.equals(other.totalNumber)))) return false;
        if ((this.nextCursor != other.nextCursor) && ((this.nextCursor == null) || (!this.nextCursor.equals(other.nextCursor)))) return false;
        
        return  true;
    }

    @Override
    public final int hashCode() {
        int _result = 0x1000193;
        _result = (_result ^ ((this.users == null)? 0 : this.users.hashCode())) * -2128831035;
        _result = (_result ^ ((this.totalNumber == null)? 0 : this.totalNumber.hashCode())) * -2128831035;
        _result = (_result ^ ((this.nextCursor == null)? 0 : this.nextCursor.hashCode())) * -2128831035;
        return  _result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetFriendsResponse{");
        sb.append("users=" + this.users);
        sb.append(", " + "totalNumber=" + this.totalNumber);
        sb.append(", " + "nextCursor=" + this.nextCursor);
        sb.append("}");
        return sb.toString();
    }

    // Type codes: 0 = stop, 8 = i32, 11 = string, 15 = list
    public static GetFriendsResponse read(BinaryProtocol _binaryProtocol) {
        GetFriendsResponse _struct = new GetFriendsResponse();
        while (true) {
            FieldHeader _fieldHeader = _binaryProtocol.readFieldBegin();
            if (_fieldHeader.typeId == 0) {
                break;
            }
            else {
                switch (_fieldHeader.fieldId) {
                    case 1:
                        // Field 1 must be a list header. For example, a header with size 3 makes
                        // the loop below call THPublicUser.read three times and append the users
                        // in stream order.
                        if (_fieldHeader.typeId == 15) {
                            ListHeader _listHeader = _binaryProtocol.readListBegin();
                            List<THPublicUser> _list = new ArrayList<THPublicUser>(_listHeader.size);
                            for(int i = 0; i < _listHeader.size; i++) {
                                 _list.add(THPublicUser.read(_binaryProtocol));
                            }
                            _struct.users =  _list;
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 2:
                        if (_fieldHeader.typeId == 8) {
                            // The readI32 result is autoboxed into the Integer field. If the same
                            // field id appears twice, the later value overwrites the earlier one.
                            _struct.totalNumber =  _binaryProtocol.readI32();
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 3:
                        if (_fieldHeader.typeId == 11) {
                            _struct.nextCursor =  _binaryProtocol.readString();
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
