/*
 * Holds one error's code and message and builds it from a binary stream: read takes field headers
 * in a loop, fills field 1 as a 32-bit int and field 2 as a string, skips the rest, and returns at
 * the stop header.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

/**
 * One error of an ErrorResponse (label THError). Field ids:
 * 1:i32 errorCode, 2:string errorMsg.
 */
public final class Error {
    public Integer errorCode;
    public String errorMsg;

    @Override
    public final String toString() {
        return "THError{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }

    public static Error read(BinaryProtocol protocol) {
        Error result = new Error();
        while (true) {
            FieldHeader field = protocol.readFieldBegin();
            // Type 0 is the only exit, so fields absent from the input stay null.
            if (field.type == 0) {
                return result;
            }
            if (field.id == 1 && field.type == 8) {
                result.errorCode = protocol.readI32();
            } else if (field.id == 2 && field.type == 11) {
                result.errorMsg = protocol.readString();
            } else {
                // Skipping keeps the stream aligned past unknown or mistyped fields.
                FieldSkipper.skip(protocol, field.type);
            }
        }
    }
}
