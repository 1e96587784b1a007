/*
 * Encodes a friends-list request into a binary protocol stream. write emits each non-null field as
 * a field header followed by its value, then a stop marker. No read method is defined here. equals
 * and hashCode compare and mix the same three fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class GetFriendsRequest {

    public String sessionId;

    /**
     * Written as a nested struct (type 12) through Pagination.write, which adds its own fields and
     * stop marker.
     */
    public Pagination pagination;

    public String userId;

    @Override
    public final boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null) {

            return false;
        }

        if (!(o instanceof GetFriendsRequest)) {

            return false;
        }

        GetFriendsRequest other = (GetFriendsRequest)o;

        if(sessionId != other.sessionId && (sessionId == null || !sessionId.equals(other.sessionId))) {

            return false;
        }

        if(pagination != other.pagination && (pagination == null || !pagination.equals(other.pagination))) {

            return false;
        }

        if(userId != other.userId && (userId == null || !userId.equals(other.userId))) {

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {

        int hash = 0x1000193;

        hash ^= (sessionId == null ? 0 : sessionId.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (pagination == null ? 0 : pagination.hashCode());
        hash *= 0x811c9dc5;
        hash ^= (userId == null ? 0 : userId.hashCode());
        hash *= 0x811c9dc5;

        return hash;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder(1024);

        stringBuilder.append("GetFriendsRequest");
        stringBuilder.append("{");
        stringBuilder.append("sessionId=").append(sessionId);
        stringBuilder.append(", ").append("pagination=").append(pagination);
        stringBuilder.append(", ").append("userId=").append(userId);
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    public static void write(BinaryProtocol protocol, GetFriendsRequest request) {

        // Null fields are left out of the stream entirely rather than written as empty values, so
        // the stream carries no header for them.
        if(request.sessionId != null) {

            protocol.writeFieldBegin(1, (byte)11);
            protocol.writeString(request.sessionId);
        }

        if(request.pagination != null) {

            protocol.writeFieldBegin(2, (byte)12);
            Pagination.write(protocol, request.pagination);
        }

        if(request.userId != null) {

            protocol.writeFieldBegin(3, (byte)11);
            protocol.writeString(request.userId);
        }

        // The stop marker closes the struct and is written even when every field is null, which
        // gives an empty struct.
        protocol.writeFieldStop();
    }
}
