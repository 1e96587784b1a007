/*
 * Decodes one reaction entry from the binary protocol: a creator struct and a list of reaction
 * strings. The static read method fills a new instance field by field until the stop marker.
 * equals, hashCode and toString give value semantics over the same two fields. A field missing
 * from the stream stays null, so every method here accepts null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class AFReaction {
    public THCreator creator;
    public List<String> reactions;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof AFReaction)) return false;
        AFReaction other = (AFReaction) o;
        // The reference check covers both fields being null or the same object. Otherwise a null
        // here against a non-null there fails, and a non-null value uses its own equals.
        if ((this.creator != other.creator) && ((this.creator == null) || (!this.creator.equals(other.creator)))) return false;
        if ((this.reactions != other.reactions) && ((this.reactions == null) || (!this.reactions.equals(other.reactions)))) return false;
        
        return  true;
    }

    @Override
    public final int hashCode() {
        int _result = 0x1000193;
        // Each field's hash is XORed in and then multiplied, so the order of these lines changes
        // the result. A null field adds 0 before the multiply.
        _result = (_result ^ ((this.creator == null)? 0 : this.creator.hashCode())) * -2128831035;
        _result = (_result ^ ((this.reactions == null)? 0 : this.reactions.hashCode())) * -2128831035;
        return  _result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AFReaction{");
        sb.append("creator=" + this.creator);
        sb.append(", " + "reactions=" + this.reactions);
        sb.append("}");
        return sb.toString();
    }

    // Type codes: 0 = stop, 12 = struct, 15 = list
    public static AFReaction read(BinaryProtocol _binaryProtocol) {
        AFReaction _struct = new AFReaction();
        // Loops until a header with type 0 arrives. A known id sent with a different type, or an
        // unknown id, is skipped so the stream stays aligned for the next header.
        while (true) {
            FieldHeader _fieldHeader = _binaryProtocol.readFieldBegin();
            if (_fieldHeader.typeId == 0) {
                break;
            }
            else {
                switch (_fieldHeader.fieldId) {
                    case 1:
                        if (_fieldHeader.typeId == 12) {
                            _struct.creator =  THCreator.read(_binaryProtocol);
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 2:
                        if (_fieldHeader.typeId == 15) {
                            ListHeader _listHeader = _binaryProtocol.readListBegin();
                            // The list is pre-sized from the count on the wire. A count of 0 gives
                            // an empty, non-null list, and a negative count makes the ArrayList
                            // constructor throw.
                            List<String> _list = new ArrayList<String>(_listHeader.size);
                            for(int i = 0; i < _listHeader.size; i++) {
                                 _list.add( _binaryProtocol.readString());
                            }
                            _struct.reactions =  _list;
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
