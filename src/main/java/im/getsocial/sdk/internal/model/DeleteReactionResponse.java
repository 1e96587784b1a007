/*
 * Models a reply to a reaction deletion that has no fields. read consumes and throws away all
 * incoming fields until the stop marker and returns a fresh instance.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class DeleteReactionResponse {


    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof DeleteReactionResponse)) {
            return false;
        }
        // Any two instances are equal because the type carries no data.
        return true;
    }

    @Override
    public final int hashCode() {
        // The value is fixed, so all instances share one hash, as equals requires.
        return 16777619;
    }

    @Override
    public final String toString() {
        return "DeleteReactionResponse{}";
    }

    public static DeleteReactionResponse read(final BinaryProtocol protocol) {
        // A new object is built on each call, and nothing read from the stream is kept.
        final DeleteReactionResponse result = new DeleteReactionResponse();
        // The response has no fields; skip any until the stop marker (type 0)
        FieldHeader header;
        while ((header = protocol.readFieldHeader()).type != 0) {
            FieldSkipper.skip(protocol, header.type);
        }
        return result;
    }
}
