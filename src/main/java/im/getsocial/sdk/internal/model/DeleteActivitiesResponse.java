/*
 * Represents an empty reply to an activity deletion: read drains and discards every field up to
 * the stop marker, so any content sent in the reply is ignored.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class DeleteActivitiesResponse {


    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof DeleteActivitiesResponse)) {
            return false;
        }
        // The type has no fields, so every instance equals every other, which matches the constant
        // hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        // The value is constant because there is no state, and it stays consistent with equals,
        // which treats all instances as equal.
        return 16777619;
    }

    @Override
    public final String toString() {
        return "DeleteActivitiesResponse{}";
    }

    public static DeleteActivitiesResponse read(final BinaryProtocol protocol) {
        final DeleteActivitiesResponse result = new DeleteActivitiesResponse();
        // The response has no fields; skip any until the stop marker (type 0)
        FieldHeader header;
        while ((header = protocol.readFieldHeader()).type != 0) {
            FieldSkipper.skip(protocol, header.type);
        }
        return result;
    }
}
