/*
 * Discards one Thrift value of a given type code using BinaryProtocol's read methods, recursing
 * into structs, maps, lists and sets so the reply position ends just past the whole value. A code
 * with no case throws ProtocolException, because its size on the wire cannot be known.
 */
package im.getsocial.sdk.internal.config.serialization.util;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.ListHeader;
import im.getsocial.sdk.internal.config.serialization.protocol.MapHeader;
import im.getsocial.sdk.internal.config.thrift.ProtocolException;

/**
 * Consumes one value of a given type code that the reader does not use (an unknown field id, or a
 * known id with another type), so the next field header is read from the right place.
 */
public final class FieldSkipper {

    private FieldSkipper() {
    }

    public static void skip(BinaryProtocol protocol, byte type) {
        switch (type) {
            // These are the Thrift binary type codes: 2 bool, 3 byte, 4 double, 6 i16, 8 i32, 10
            // i64, 11 string or binary.
            case 2:
                protocol.readBool();
                break;
            case 3:
                protocol.readByte();
                break;
            case 4:
                protocol.readDouble();
                break;
            case 6:
                protocol.readI16();
                break;
            case 8:
                protocol.readI32();
                break;
            case 10:
                protocol.readI64();
                break;
            case 11:
                protocol.readBinary();
                break;
            case 12:
                // A nested struct is skipped field by field, each by its own type, until its stop
                // byte.
                while (true) {
                    FieldHeader field = protocol.readFieldBegin();
                    if (field.type == 0) {
                        break;
                    }
                    skip(protocol, field.type);
                }
                break;
            case 13:
                MapHeader map = protocol.readMapBegin();
                // Each entry is a key, then a value, of the types given once in the header; a
                // two-entry string-to-i32 map reads string, i32, string, i32.
                for (int i = 0; i < map.size; i++) {
                    skip(protocol, map.keyType);
                    skip(protocol, map.valueType);
                }
                break;
            case 14:
            // Set (14) and list (15) share one layout, so both are skipped element by element.
            case 15:
                ListHeader list = protocol.readListBegin();
                for (int i = 0; i < list.size; i++) {
                    skip(protocol, list.elementType);
                }
                break;
            default:
                // Codes without a case, such as 5, 7 or 9, end here.
                throw new ProtocolException(ProtocolException.ErrorCode.PROTOCOL_ERROR, "Unknown type code " + type);
        }
    }
}
