/*
 * Encodes a reactions query into a binary protocol stream. Session id, target entity, reaction
 * string and pagination go out as fields 1 to 4 in that order, each only when non-null, followed
 * by a stop marker. The ids and type codes written here identify each field in the stream, so
 * renumbering one changes its meaning to any reader.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class GetReactionsRequest {

    public String sessionId;

    /**
     * Serialized as struct field 2 through Entity.write.
     */
    public Entity target;

    /**
     * Sent as field 3, a string (type 11).
     */
    public String reaction;

    public Pagination pagination;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null) {

            return false;
        }

        if (!(o instanceof GetReactionsRequest)) {

            return false;
        }

        GetReactionsRequest other = (GetReactionsRequest)o;

        if(sessionId != other.sessionId && (sessionId == null || !sessionId.equals(other.sessionId))) {

            return false;
        }

        if(target != other.target && (target == null || !target.equals(other.target))) {

            return false;
        }

        if(reaction != other.reaction && (reaction == null || !reaction.equals(other.reaction))) {

            return false;
        }

        if(pagination != other.pagination && (pagination == null || !pagination.equals(other.pagination))) {

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        int hash = 0x1000193;

        // Fields are mixed in declaration order, and each step multiplies the running value, so
        // swapping two differing fields changes the hash.
        hash ^= (sessionId == null ? 0 : sessionId.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (target == null ? 0 : target.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (reaction == null ? 0 : reaction.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (pagination == null ? 0 : pagination.hashCode());
        hash *= 0x811c9dc5;

        return hash;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder(1024);

        stringBuilder.append("GetReactionsRequest");
        stringBuilder.append("{");
        stringBuilder.append("sessionId=").append(sessionId);
        stringBuilder.append(", ").append("target=").append(target);
        stringBuilder.append(", ").append("reaction=").append(reaction);
        stringBuilder.append(", ").append("pagination=").append(pagination);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    public static void write(BinaryProtocol protocol, GetReactionsRequest request) {

        if(request.sessionId != null) {

            protocol.writeFieldBegin(1, (byte)11);
            protocol.writeString(request.sessionId);
        }

        // Entity.write is given the same protocol, so the nested struct's fields and its stop
        // marker are written before field 3.
        if(request.target != null) {

            protocol.writeFieldBegin(2, (byte)12);
            Entity.write(protocol, request.target);
        }

        if(request.reaction != null) {

            protocol.writeFieldBegin(3, (byte)11);
            protocol.writeString(request.reaction);
        }

        if(request.pagination != null) {

            protocol.writeFieldBegin(4, (byte)12);
            Pagination.write(protocol, request.pagination);
        }

        // Closes the outer struct after the nested structs have closed their own.
        protocol.writeFieldStop();
    }
}
