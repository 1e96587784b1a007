/*
 * Serializes a check of whether a user follows a set of entities. It carries a session id, the
 * user id, an entity type code and the entity ids. write emits each non-null field with its id and
 * type, then a stop marker. equals and hashCode cover the four fields in declaration order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.Set;

public final class IsFollowingRequest {
    public String sessionId;
    public String userId;
    /**
     * Boxed so an unset type is left out of the output; the meaning of its values is not fixed
     * here.
     */
    public Integer entityType;
    public Set<String> entityIds;

    @Override
    public final boolean equals(Object rhs) {
        return this == rhs || !(rhs == null || !(rhs instanceof IsFollowingRequest)) && _equalsIsFollowingRequest((IsFollowingRequest) rhs);
    }

    private boolean _equalsIsFollowingRequest(IsFollowingRequest rhs) {
        return (this.sessionId == rhs.sessionId || this.sessionId != null && this.sessionId.equals(rhs.sessionId))
                && (this.userId == rhs.userId || this.userId != null && this.userId.equals(rhs.userId))
                && (this.entityType == rhs.entityType || this.entityType != null && this.entityType.equals(rhs.entityType))
                && (this.entityIds == rhs.entityIds || this.entityIds != null && this.entityIds.equals(rhs.entityIds));
    }

    @Override
    public final int hashCode() {
        // The hash starts at 16777619; each of the four fields XORs in its hash when non-null,
        // then the result is multiplied by -2128831035 with int wraparound.
        int hashCode = 16777619;
        if (this.sessionId != null) {
            hashCode ^= this.sessionId.hashCode();
        }
        hashCode *= -2128831035;
        if (this.userId != null) {
            hashCode ^= this.userId.hashCode();
        }
        hashCode *= -2128831035;
        if (this.entityType != null) {
            hashCode ^= this.entityType.hashCode();
        }
        hashCode *= -2128831035;
        if (this.entityIds != null) {
            hashCode ^= this.entityIds.hashCode();
        }

        return hashCode * -2128831035;
    }

    @Override
    public final String toString() {
        return "IsFollowingRequest{sessionId=" + this.sessionId + ", userId=" + this.userId + ", entityType=" + this.entityType + ", entityIds=" + this.entityIds + "}";
    }

    public static void write(BinaryProtocol binaryProtocol, IsFollowingRequest request) {
        if (request.sessionId != null) {
            binaryProtocol.writeFieldBegin(1, (byte) 11);
            binaryProtocol.writeString(request.sessionId);
        }
        if (request.userId != null) {
            binaryProtocol.writeFieldBegin(2, (byte) 11);
            binaryProtocol.writeString(request.userId);
        }
        // Written as type 8 with writeI32, which unboxes the Integer; the null check above keeps
        // unboxing from failing.
        if (request.entityType != null) {
            binaryProtocol.writeFieldBegin(3, (byte) 8);
            binaryProtocol.writeI32(request.entityType);
        }
        // entityIds uses type 14 with a list header of strings sized by entityIds.size(), then
        // each id in iteration order; an empty set writes only the header with count 0.
        if (request.entityIds != null) {
            binaryProtocol.writeFieldBegin(4, (byte) 14);
            binaryProtocol.writeListBegin((byte) 11, request.entityIds.size());
            for (String entityId : request.entityIds) {
                binaryProtocol.writeString(entityId);
            }
        }
        binaryProtocol.writeFieldStop();
    }

}
