/*
 * Request struct carrying a session id and a set of user ids, encoded by write as field 1 (a type
 * 11 string) and field 2 (a type 14 set of strings). Null fields are omitted and a stop marker
 * always follows. equals and hashCode use Set equality, so the order of the user ids does not
 * matter.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import java.util.Set;

public final class RemoveFriendsRequest {
    public String sessionId;
    /**
     * A Set, so duplicate ids cannot be sent. An empty set is still written as field 2 with a
     * count of 0.
     */
    public Set<String> userIds;

    public RemoveFriendsRequest() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof RemoveFriendsRequest)) return false;
        RemoveFriendsRequest o = (RemoveFriendsRequest)that;
        return (this.sessionId == o.sessionId || (this.sessionId != null && this.sessionId.equals(o.sessionId))) && (this.userIds == o.userIds || (this.userIds != null && this.userIds.equals(o.userIds)));
    }



    public final int hashCode() {
        int r = 16777619;
        r ^= this.sessionId == null ? 0 : this.sessionId.hashCode();
        r *= -2128831035;
        r ^= this.userIds == null ? 0 : this.userIds.hashCode();
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RemoveFriendsRequest");
        sb.append("{");
        sb.append("sessionId=");
        sb.append(this.sessionId);
        sb.append(", ");
        sb.append("userIds=");
        sb.append(this.userIds);
        sb.append("}");
        return sb.toString();
    }

    public static void write(final BinaryProtocol oprot, final RemoveFriendsRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte)11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.userIds != null) {
            oprot.writeFieldBegin(2, (byte)14);
            // The count in the set header is taken from size() before iteration. The set must not
            // change while write runs, or the count would disagree with the strings written.
            oprot.writeSetBegin((byte)11, struct.userIds.size());
            for (final String userId : struct.userIds) {
                oprot.writeString(userId);
            }
        }
        oprot.writeFieldStop();
    }


}
