/*
 * Request struct naming a session, an entity type number and a set of entity ids, encoded by write
 * in field order 1 to 3. The session id goes out as a string (type 11), the entity type as a
 * 32-bit int (type 8) and the ids as a set (type 14) of strings. Each field is written only when
 * non-null, and a stop marker closes the struct. equals and hashCode cover all three fields, with
 * Set equality ignoring the order of the ids.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import java.util.Set;

public final class FollowEntitiesRequest {
    public String sessionId;
    /**
     * Boxed so that null can mean not set; in that case write omits field 2.
     */
    public Integer entityType;
    public Set<String> entityIds;

    public FollowEntitiesRequest() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof FollowEntitiesRequest)) return false;
        FollowEntitiesRequest o = (FollowEntitiesRequest)that;
        return (this.sessionId == o.sessionId || (this.sessionId != null && this.sessionId.equals(o.sessionId))) && (this.entityType == o.entityType || (this.entityType != null && this.entityType.equals(o.entityType))) && (this.entityIds == o.entityIds || (this.entityIds != null && this.entityIds.equals(o.entityIds)));
    }



    public final int hashCode() {
        int r = 16777619;
        r ^= this.sessionId == null ? 0 : this.sessionId.hashCode();
        r *= -2128831035;
        r ^= this.entityType == null ? 0 : this.entityType.hashCode();
        r *= -2128831035;
        r ^= this.entityIds == null ? 0 : this.entityIds.hashCode();
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FollowEntitiesRequest");
        sb.append("{");
        sb.append("sessionId=");
        sb.append(this.sessionId);
        sb.append(", ");
        sb.append("entityType=");
        sb.append(this.entityType);
        sb.append(", ");
        sb.append("entityIds=");
        sb.append(this.entityIds);
        sb.append("}");
        return sb.toString();
    }

    public static void write(final BinaryProtocol oprot, final FollowEntitiesRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte)11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.entityType != null) {
            oprot.writeFieldBegin(2, (byte)8);
            oprot.writeI32(struct.entityType.intValue());
        }
        if (struct.entityIds != null) {
            oprot.writeFieldBegin(3, (byte)14);
            // The set header carries the element type and the count from size(), and exactly that
            // many strings follow. An empty set writes a header with count 0 and no elements.
            // Iteration order follows the Set implementation, so two equal requests can write
            // their ids in a different byte order.
            oprot.writeSetBegin((byte)11, struct.entityIds.size());
            for (final String entityId : struct.entityIds) {
                oprot.writeString(entityId);
            }
        }
        // Written even when every field is null, which gives a struct holding only the stop
        // marker.
        oprot.writeFieldStop();
    }


}
