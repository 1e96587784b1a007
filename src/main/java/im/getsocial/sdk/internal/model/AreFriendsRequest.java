/*
 * Encodes a request carrying a session id and a set of user ids into a binary field stream, with
 * value-based equals, hashCode and toString over the same two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.Set;

public final class AreFriendsRequest {
    public String sessionId;
    public Set<String> userIds;

    /**
     * Only non-null fields are emitted: field 1 as a string (type 11) and field 2 as a set (type
     * 14). The set header gives element type 11 and the count. The stop marker is always written,
     * so a request with both fields null encodes to the stop marker alone.
     */
    public static void write(BinaryProtocol protocol, AreFriendsRequest data) {
        if (data.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(data.sessionId);
        }
        if (data.userIds != null) {
            protocol.writeFieldBegin(2, (byte) 14);
            protocol.writeSetBegin((byte) 11, data.userIds.size());
            // Strings go out in the Set's iteration order. The count already written comes from
            // size() and must match the number of strings that follow.
            for (String userId : data.userIds) {
                protocol.writeString(userId);
            }
        }
        protocol.writeFieldStop();
    }

    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }

        if (that == null) {
            return false;
        }

        if (!(that instanceof AreFriendsRequest)) {
            return false;
        }

        AreFriendsRequest other = (AreFriendsRequest) that;

        if (!((this.sessionId == other.sessionId) || (this.sessionId != null && this.sessionId.equals(other.sessionId)))) {
            return false;
        }

        // Set equality ignores order, so a set of "a" and "b" equals one of "b" and "a".
        if (!((this.userIds == other.userIds) || (this.userIds != null && this.userIds.equals(other.userIds)))) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 16777619;
        hash = (hash ^ ((sessionId == null) ? 0 : sessionId.hashCode())) * -2128831035;
        hash = (hash ^ ((userIds == null) ? 0 : userIds.hashCode())) * -2128831035;
        return hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AreFriendsRequest{");
        sb.append("sessionId=");
        sb.append(sessionId);
        sb.append(", userIds=");
        sb.append(userIds);
        sb.append("}");
        return sb.toString();
    }

}
