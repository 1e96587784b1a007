/*
 * Holds a session id and a set of user ids and serialises them as a two-field struct through
 * BinaryProtocol, with equals, hashCode and toString based on those two values. Only a write path
 * exists here, so callers build an instance by setting the public fields and then pass it to
 * write.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.Set;

public final class AddFriendsRequest {
    public String sessionId;
    public Set<String> userIds;

    @Override
    public final boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        }
        if (objectToCompare == null) {
            return false;
        }
        if (!(objectToCompare instanceof AddFriendsRequest)) {
            return false;
        }
        AddFriendsRequest addFriendsRequest = (AddFriendsRequest) objectToCompare;
        // A field matches when both references are identical, which covers both being null;
        // otherwise this side must be non-null and equal to the other side.
        if (this.sessionId != addFriendsRequest.sessionId && (this.sessionId == null || !this.sessionId.equals(addFriendsRequest.sessionId))) {
            return false;
        }
        if (this.userIds != addFriendsRequest.userIds && (this.userIds == null || !this.userIds.equals(addFriendsRequest.userIds))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((16777619 ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035) ^ (this.userIds == null ? 0 : this.userIds.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "AddFriendsRequest{sessionId=" + this.sessionId + ", userIds=" + this.userIds + "}";
    }

    // Writes only the fields that are set, followed by the stop field
    public static void write(BinaryProtocol oProt, AddFriendsRequest struct) {
        if (struct.sessionId != null) {
            oProt.writeFieldBegin(1, (byte) 11);
            oProt.writeString(struct.sessionId);
        }
        if (struct.userIds != null) {
            oProt.writeFieldBegin(2, (byte) 14);
            // The element count is taken from the set's size before iterating, and each id follows
            // as a string with type code 11; the order is whatever the Set implementation yields.
            oProt.writeListBegin((byte) 11, struct.userIds.size());
            for (String iter : struct.userIds) {
                oProt.writeString(iter);
            }
        }
        oProt.writeFieldStop();
    }
}
