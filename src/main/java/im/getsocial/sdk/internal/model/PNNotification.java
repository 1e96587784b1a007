/*
 * Decodes a notification record of eleven optional fields from the binary protocol. The fields are
 * strings for id, text, title, type and status, two i32 values, nested structs for media, sender
 * and action, and a list of action buttons. read pulls field headers until type 0 and dispatches
 * on field ids 1 to 11. It reads a value only when the wire type matches what that id expects, and
 * otherwise hands the field to FieldSkipper. equals, hashCode and toString walk the same eleven
 * fields in the same order, and any field the stream left out stays null.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

import java.util.ArrayList;
import java.util.List;

public final class PNNotification {
    public String id;
    public NotificationTemplateMedia media;
    /**
     * Read from field 3 as a 32-bit signed integer and stored without conversion.
     */
    public Integer createdAt;
    public String text;
    public String title;
    /**
     * Decoded with THCreator.read, the same struct reader AFReaction uses for its creator.
     */
    public THCreator sender;
    public THAction action;
    public String type;
    public String status;
    /**
     * Elements keep the wire order of field 10. Null when the field is absent, empty when its list
     * size is 0.
     */
    public List<THActionButton> actionButtons;
    /**
     * Field 11, read like createdAt as a 32-bit integer and stored unchanged.
     */
    public Integer expiration;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (!(o instanceof PNNotification)) return false;
        PNNotification other = (PNNotification) o;
        // Each check below returns false at the first field that differs, so later fields are
        // compared only when all earlier ones match. Every field handles null the same way.
        if ((this.id != other.id) && ((this.id == null) || (!this.id.equals(other.id)))) return false;
        if ((this.media != other.media) && ((this.media == null) || (!this.media.equals(other.media)))) return false;
        if ((this.createdAt != other.createdAt) && ((this.createdAt == null) || (!this.createdAt.equals(other.createdAt)))) return false;
        if ((this.text != other.text) && ((this.text == null) || (!this.text.equals(other.text)))) return false;
        if ((this.title != other.title) && ((this.title == null) || (!this.title.equals(other.title)))) return false;
        if ((this.sender != other.sender) && ((this.sender == null) || (!this.sender.equals(other.sender)))) return false;
        if ((this.action != other.action) && ((this.action == null) || (!this.action.equals(other.action)))) return false;
        if ((this.type != other.type) && ((this.type == null) || (!this.type.equals(other.type)))) return false;
        if ((this.status != other.status) && ((this.status == null) || (!this.status.equals(other.status)))) return false;
        if ((this.actionButtons != other.actionButtons) && ((this.actionButtons == null) || (!this.actionButtons.equals(other.actionButtons)))) return false;
        if ((this.expiration != other.expiration) && ((this.expiration == null) || (!this.expiration.equals(other.expiration)))) return false;
        
        return  true;
    }

    @Override
    public final int hashCode() {
        int _result = 0x1000193;
        // Eleven XOR-and-multiply rounds run in declaration order. Swapping two lines changes the
        // hash values, but equal objects still hash alike because both go through the same
        // sequence.
        _result = (_result ^ ((this.id == null)? 0 : this.id.hashCode())) * -2128831035;
        _result = (_result ^ ((this.media == null)? 0 : this.media.hashCode())) * -2128831035;
        _result = (_result ^ ((this.createdAt == null)? 0 : this.createdAt.hashCode())) * -2128831035;
        _result = (_result ^ ((this.text == null)? 0 : this.text.hashCode())) * -2128831035;
        _result = (_result ^ ((this.title == null)? 0 : this.title.hashCode())) * -2128831035;
        _result = (_result ^ ((this.sender == null)? 0 : this.sender.hashCode())) * -2128831035;
        _result = (_result ^ ((this.action == null)? 0 : this.action.hashCode())) * -2128831035;
        _result = (_result ^ ((this.type == null)? 0 : this.type.hashCode())) * -2128831035;
        _result = (_result ^ ((this.status == null)? 0 : this.status.hashCode())) * -2128831035;
        _result = (_result ^ ((this.actionButtons == null)? 0 : this.actionButtons.hashCode())) * -2128831035;
        _result = (_result ^ ((this.expiration == null)? 0 : this.expiration.hashCode())) * -2128831035;
        return  _result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PNNotification{");
        sb.append("id=" + this.id);
        sb.append(", " + "media=" + this.media);
        sb.append(", " + "createdAt=" + this.createdAt);
        sb.append(", " + "text=" + this.text);
        sb.append(", " + "title=" + this.title);
        sb.append(", " + "sender=" + this.sender);
        sb.append(", " + "action=" + this.action);
        sb.append(", " + "type=" + this.type);
        sb.append(", " + "status=" + this.status);
        // The string concatenation calls the list's toString, which prints each THActionButton
        // through its own toString.
        sb.append(", " + "actionButtons=" + this.actionButtons);
        sb.append(", " + "expiration=" + this.expiration);
        sb.append("}");
        return sb.toString();
    }

    // Type codes: 0 = stop, 8 = i32, 11 = string, 12 = struct, 15 = list
    public static PNNotification read(BinaryProtocol _binaryProtocol) {
        PNNotification _struct = new PNNotification();
        while (true) {
            // Each pass consumes exactly one field, either read by its case or skipped, so the
            // next readFieldBegin lands on the following header.
            FieldHeader _fieldHeader = _binaryProtocol.readFieldBegin();
            if (_fieldHeader.typeId == 0) {
                break;
            }
            else {
                switch (_fieldHeader.fieldId) {
                    case 1:
                        if (_fieldHeader.typeId == 11) {
                            _struct.id =  _binaryProtocol.readString();
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 2:
                        // Fields 2, 6 and 7 all expect type 12. Each goes to its own struct
                        // reader, which consumes the nested struct from the stream.
                        if (_fieldHeader.typeId == 12) {
                            _struct.media =  NotificationTemplateMedia.read(_binaryProtocol);
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 3:
                        // createdAt and expiration are the only i32 fields. A different wire type,
                        // such as a 64-bit value with type 10, is skipped, and the field stays
                        // null instead of being truncated.
                        if (_fieldHeader.typeId == 8) {
                            _struct.createdAt =  _binaryProtocol.readI32();
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 4:
                        if (_fieldHeader.typeId == 11) {
                            _struct.text =  _binaryProtocol.readString();
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 5:
                        if (_fieldHeader.typeId == 11) {
                            _struct.title =  _binaryProtocol.readString();
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 6:
                        if (_fieldHeader.typeId == 12) {
                            _struct.sender =  THCreator.read(_binaryProtocol);
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 7:
                        if (_fieldHeader.typeId == 12) {
                            _struct.action =  THAction.read(_binaryProtocol);
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 8:
                        // type and status arrive as plain strings, and nothing here checks them
                        // against a set of allowed values.
                        if (_fieldHeader.typeId == 11) {
                            _struct.type =  _binaryProtocol.readString();
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 9:
                        if (_fieldHeader.typeId == 11) {
                            _struct.status =  _binaryProtocol.readString();
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 10:
                        if (_fieldHeader.typeId == 15) {
                            ListHeader _listHeader = _binaryProtocol.readListBegin();
                            // Capacity comes from the header size. For example, a size of 2 means
                            // exactly two THActionButton.read calls follow.
                            List<THActionButton> _list = new ArrayList<THActionButton>(_listHeader.size);
                            for(int i = 0; i < _listHeader.size; i++) {
                                 _list.add(THActionButton.read(_binaryProtocol));
                            }
                            _struct.actionButtons =  _list;
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    case 11:
                        if (_fieldHeader.typeId == 8) {
                            _struct.expiration =  _binaryProtocol.readI32();
                        }
                        else {
                            FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                        }
                        break;
                    // Field ids above 11 or below 1 land here and are skipped according to their
                    // declared type.
                    default:
                    FieldSkipper.skip(_binaryProtocol,_fieldHeader.typeId);
                }
            }
        }return _struct;
    }
}
