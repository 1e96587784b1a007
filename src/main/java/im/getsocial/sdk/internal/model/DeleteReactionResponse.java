package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

/**
 * Response with no fields.
 */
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
        // All instances are equal, since nothing distinguishes them.
        return true;
    }

    @Override
    public final int hashCode() {
        // A single constant keeps hashCode in line with equals for every instance.
        return 16777619;
    }

    @Override
    public final String toString() {
        return "DeleteReactionResponse{}";
    }

    public static DeleteReactionResponse read(final BinaryProtocol protocol) {
        final DeleteReactionResponse result = new DeleteReactionResponse();
        // The response has no fields; read headers until the stop marker (type 0)
        while (protocol.readFieldHeader().type != 0) {
        }
        return result;
    }
}
