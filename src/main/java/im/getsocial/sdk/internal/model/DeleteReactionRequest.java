/*
 * Carries a session id, a nested id object and a reaction string for a delete-reaction call.
 * equals, hashCode and toString compare, mix and print the same three fields in order, and write
 * turns the non-null ones into tagged fields ending with a stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class DeleteReactionRequest {

    public String sessionId;
    public Entity id;
    public String reaction;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof DeleteReactionRequest)) {
            return false;
        }
        DeleteReactionRequest other = (DeleteReactionRequest)o;
        if (sessionId != other.sessionId && (sessionId == null || !sessionId.equals(other.sessionId))) {
            return false;
        }
        if (id != other.id && (id == null || !id.equals(other.id))) {
            return false;
        }
        if (reaction != other.reaction && (reaction == null || !reaction.equals(other.reaction))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same seed, XOR and multiply mixing as the other models here. With all three
        // fields null, the result is the seed multiplied by the constant three times, with int
        // overflow wrapping.
        int rv = 0x1000193;
        rv = (rv ^ (sessionId == null ? 0 : sessionId.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (id == null ? 0 : id.hashCode())) * 0x811C9DC5;
        rv = (rv ^ (reaction == null ? 0 : reaction.hashCode())) * 0x811C9DC5;
        return rv;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DeleteReactionRequest").append("{");
        builder.append("sessionId").append("=").append(sessionId).append(", ");
        builder.append("id").append("=").append(id).append(", ");
        builder.append("reaction").append("=").append(reaction);
        builder.append("}");
        return builder.toString();
    }

    public static void write(BinaryProtocol protocol, DeleteReactionRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.id != null) {
            // Tag 12 precedes a nested struct, which Entity.write writes in full before the next
            // field tag. The reaction string uses the same tag 11 as sessionId.
            protocol.writeFieldBegin(2, (byte) 12);
            Entity.write(protocol, struct.id);
        }
        if (struct.reaction != null) {
            protocol.writeFieldBegin(3, (byte) 11);
            protocol.writeString(struct.reaction);
        }
        protocol.writeFieldStop();
    }
}
