/*
 * Encodes and decodes a button holding a title string, a nested THAction and a buttonAction
 * string. write and read agree on field ids and type ids: 1 and 3 as type 11 strings, 2 as a type
 * 12 struct. write emits only non-null fields and always ends with the stop marker. read loops
 * over headers until that marker, keeping fields whose type matches and skipping the rest. equals,
 * hashCode and toString cover all three fields, with action compared through THAction's own
 * equals.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class Button {
    public String buttonTitle;
    public THAction action;
    public String buttonAction;

    /**
     * A null field is left out of the stream, so read leaves it null on the other side. With all
     * three fields null, only the stop marker is written.
     */
    public static void write(BinaryProtocol protocol, Button data) {
        if (data.buttonTitle != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(data.buttonTitle);
        }
        if (data.action != null) {
            // Type 12 marks a nested struct, which THAction.write emits inline right after this
            // header.
            protocol.writeFieldBegin(2, (byte) 12);
            THAction.write(protocol, data.action);
        }
        if (data.buttonAction != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(data.buttonAction);
        }
        // The stop marker closes the struct. read keeps consuming headers until it sees type 0, so
        // without it the bytes after this Button would be read as its fields.
        protocol.writeFieldStop();
    }

    // Reads fields until the stop marker; unknown or mistyped fields are skipped.
    public static Button read(BinaryProtocol protocol) {
        // Each field stays null unless its id arrives with the type id write uses for it.
        Button result = new Button();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Returning on type 0 leaves the stream positioned after the stop marker.
            if (field.typeId == 0) {
                return result;
            }

            switch (field.fieldId) {
                case 1:
                    // Type 11 is read as a string, mirroring field 1 in write. Case 3 mirrors
                    // field 3 the same way.
                    if (field.typeId == 11) {
                        result.buttonTitle = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 2:
                    // Only a struct under field 2 is handed to THAction.read. Any other type is
                    // skipped, leaving action null.
                    if (field.typeId == 12) {
                        result.action = THAction.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                case 3:
                    if (field.typeId == 11) {
                        result.buttonAction = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.typeId);
                    }
                    break;
                default:
                    // An unknown id is consumed by its type id, so the following header is read
                    // from the right position.
                    FieldSkipper.skip(protocol, field.typeId);
                    break;
            }
        }
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (that == null) {
            return false;
        }

        if (!(that instanceof Button)) {
            return false;
        }

        Button other = (Button) that;

        if (!((this.buttonTitle == other.buttonTitle) || (this.buttonTitle != null && this.buttonTitle.equals(other.buttonTitle)))) {
            return false;
        }

        // Null-safe per field: two nulls are equal, and a null against a non-null is not.
        if (!((this.action == other.action) || (this.action != null && this.action.equals(other.action)))) {
            return false;
        }

        if (!((this.buttonAction == other.buttonAction) || (this.buttonAction != null && this.buttonAction.equals(other.buttonAction)))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 16777619;
        // Same seeded XOR-and-multiply scheme as the other models, with int overflow wrapping. A
        // null field contributes 0 before the multiply.
        hash = (hash ^ ((buttonTitle == null) ? 0 : buttonTitle.hashCode())) * -2128831035;
        hash = (hash ^ ((action == null) ? 0 : action.hashCode())) * -2128831035;
        hash = (hash ^ ((buttonAction == null) ? 0 : buttonAction.hashCode())) * -2128831035;
        return hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AFButton{");
        sb.append("buttonTitle=");
        sb.append(buttonTitle);
        sb.append(", action=");
        sb.append(action);
        sb.append(", buttonAction=");
        sb.append(buttonAction);
        sb.append("}");
        return sb.toString();
    }

}
