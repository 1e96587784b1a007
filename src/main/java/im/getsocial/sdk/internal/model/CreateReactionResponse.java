/*
 * Decodes a reply struct that has no fields. read consumes field headers and skips each field body
 * until the stop marker, and every instance is equal to every other one.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class CreateReactionResponse {

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null) {

            return false;
        }

        if (!(o instanceof CreateReactionResponse)) {

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        // With no fields the hash stays at its seed, so every instance has the same hash, which
        // matches equals returning true for any two of them.
        int hash = 0x1000193;

        return hash;
    }

    @Override
    public final String toString() {

        // The output is always the fixed text CreateReactionResponse{}.
        StringBuilder stringBuilder = new StringBuilder(1024);

        stringBuilder.append("CreateReactionResponse");
        stringBuilder.append("{");

        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    public static CreateReactionResponse read(BinaryProtocol protocol) {

        CreateReactionResponse result = new CreateReactionResponse();

        FieldHeader header;

        do {

            header = protocol.readFieldBegin();

            // a field of type 0 ends the struct; other fields are skipped
            if (header.type == 0) {

                return result;
            }
            FieldSkipper.skip(protocol, header.type);
        } while(true);
    }
}
