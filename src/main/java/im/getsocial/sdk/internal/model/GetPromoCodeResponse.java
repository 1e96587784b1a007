/*
 * Decodes a response holding one PromoCodeData struct from the binary protocol and gives it
 * value-based equals, hashCode and toString. read loops on field headers until type 0. Field 1
 * with struct type goes to PromoCodeData.read, while a mismatched type or any other id goes to
 * FieldSkipper.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class GetPromoCodeResponse {
    public PromoCodeData code;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof GetPromoCodeResponse)) return false;
        GetPromoCodeResponse other = (GetPromoCodeResponse) o;
        // Two responses whose code fields are both null are equal through the reference check
        // alone.
        if ((this.code != other.code) && ((this.code == null) || (!this.code.equals(other.code)))) return false;

        return  true;
    }

    @Override
    public final int hashCode() {
        int _result = 0x1000193;
        _result = (_result ^ ((this.code == null)? 0 : this.code.hashCode())) * -2128831035;
        return  _result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetPromoCodeResponse{");
        sb.append("code=" + this.code);
        sb.append("}");
        return sb.toString();
    }

    // Type codes: 0 = stop, 12 = struct
    public static GetPromoCodeResponse read(BinaryProtocol _binaryProtocol) {
        GetPromoCodeResponse _struct = new GetPromoCodeResponse();
        while (true) {
            FieldHeader _fieldHeader = _binaryProtocol.readFieldBegin();
            if (_fieldHeader.typeId == 0) {
                break;
            }
            else {
                switch (_fieldHeader.fieldId) {
                    case 1:
                        // The type check guards against a field 1 sent with another encoding.
                        // Reading such a field as a struct would misparse the rest of the stream.
                        if (_fieldHeader.typeId == 12) {
                            _struct.code =  PromoCodeData.read(_binaryProtocol);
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
