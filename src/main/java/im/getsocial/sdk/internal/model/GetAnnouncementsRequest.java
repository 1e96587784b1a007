/*
 * Holds a session id and a target for an announcements call. toString and hashCode also account
 * for two more slots, pagination and orderBy, which always read as null. write emits only ids 1
 * and 3, followed by a stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class GetAnnouncementsRequest {

    public String sessionId;
    public Entity target;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof GetAnnouncementsRequest)) {
            return false;
        }
        GetAnnouncementsRequest other = (GetAnnouncementsRequest)o;
        if (sessionId != other.sessionId && (sessionId == null || !sessionId.equals(other.sessionId))) {
            return false;
        }
        if (target != other.target && (target == null || !target.equals(other.target))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The four multiply steps keep the slot order sessionId, pagination, target, orderBy. The
        // hash therefore equals what the same mixing would give with those two slots null.
        int rv = 0x1000193;
        rv = (rv ^ (sessionId == null ? 0 : sessionId.hashCode())) * 0x811C9DC5;
        // pagination is always null and only adds a multiplication
        rv = rv * 0x811C9DC5;
        rv = (rv ^ (target == null ? 0 : target.hashCode())) * 0x811C9DC5;
        // orderBy is always null and only adds a multiplication
        rv = rv * 0x811C9DC5;
        return rv;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GetAnnouncementsRequest").append("{");
        builder.append("sessionId").append("=").append(sessionId).append(", ");
        // The casts pick the Object and String overloads of append, both of which print a null
        // reference as the text null; a bare null argument would be an ambiguous call.
        builder.append("pagination").append("=").append((Object) null).append(", ");
        builder.append("target").append("=").append(target).append(", ");
        builder.append("orderBy").append("=").append((String) null);
        builder.append("}");
        return builder.toString();
    }

    public static void write(BinaryProtocol protocol, GetAnnouncementsRequest struct) {
        if (struct.sessionId != null) {
            protocol.writeFieldBegin(1, (byte) 11);
            protocol.writeString(struct.sessionId);
        }
        if (struct.target != null) {
            // Target goes out under id 3, not 2, matching its third slot in toString and hashCode.
            protocol.writeFieldBegin(3, (byte) 12);
            Entity.write(protocol, struct.target);
        }
        protocol.writeFieldStop();
    }
}
