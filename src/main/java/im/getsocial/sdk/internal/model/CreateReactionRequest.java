/*
 * Holds a reaction request made of a session id, a reaction string and a target Entity. write
 * serializes it as a struct for BinaryProtocol. equals and hashCode use the same three fields in
 * the same order, so equal objects hash alike.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class CreateReactionRequest {
    public String sessionId;
    public String reaction;
    public Entity id;

    @Override
    public final boolean equals(Object rhs) {
        return this == rhs || !(rhs == null || !(rhs instanceof CreateReactionRequest)) && _equalsCreateReactionRequest((CreateReactionRequest) rhs);
    }

    private boolean _equalsCreateReactionRequest(CreateReactionRequest rhs) {
        // Each field matches when both are null or both are non-null and equals() agrees, so null
        // and an empty string differ.
        return (this.sessionId == rhs.sessionId || this.sessionId != null && this.sessionId.equals(rhs.sessionId))
                && (this.reaction == rhs.reaction || this.reaction != null && this.reaction.equals(rhs.reaction))
                && (this.id == rhs.id || this.id != null && this.id.equals(rhs.id));
    }

    @Override
    public final int hashCode() {
        // The hash starts at 16777619. For each field in order, a non-null value's hash is XORed
        // in and the result is multiplied by -2128831035, wrapping on int overflow. A null field
        // still takes its multiply, so the same value in sessionId or in reaction yields different
        // hashes.
        int hashCode = 16777619;
        if (this.sessionId != null) {
            hashCode ^= this.sessionId.hashCode();
        }
        hashCode *= -2128831035;
        if (this.reaction != null) {
            hashCode ^= this.reaction.hashCode();
        }
        hashCode *= -2128831035;
        if (this.id != null) {
            hashCode ^= this.id.hashCode();
        }

        return hashCode * -2128831035;
    }

    @Override
    public final String toString() {
        return "CreateReactionRequest{sessionId=" + this.sessionId + ", reaction=" + this.reaction + ", id=" + this.id + "}";
    }

    public static void write(BinaryProtocol binaryProtocol, CreateReactionRequest request) {
        // Null fields are left out of the output rather than written as empty values; field ids 1
        // to 3 follow declaration order.
        if (request.sessionId != null) {
            binaryProtocol.writeFieldBegin(1, (byte) 11);
            binaryProtocol.writeString(request.sessionId);
        }
        if (request.reaction != null) {
            binaryProtocol.writeFieldBegin(2, (byte) 11);
            binaryProtocol.writeString(request.reaction);
        }
        if (request.id != null) {
            // Type 12 marks a nested struct whose body Entity.write supplies before the outer stop
            // marker is written.
            binaryProtocol.writeFieldBegin(3, (byte) 12);
            Entity.write(binaryProtocol, request.id);
        }
        binaryProtocol.writeFieldStop();
    }

}
