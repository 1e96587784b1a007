/*
 * Serializes a request to delete activities, carrying a session id and a set of activity ids.
 * write emits each non-null field with its id and type, then a stop marker. equals and hashCode
 * compare both fields with null-tolerant checks and mix them in the same order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

import java.util.Set;

public final class DeleteActivitiesRequest {
    public String sessionId;
    public Set<String> ids;

    @Override
    public final boolean equals(Object rhs) {
        return this == rhs || !(rhs == null || !(rhs instanceof DeleteActivitiesRequest)) && _equalsDeleteActivitiesRequest((DeleteActivitiesRequest) rhs);
    }

    private boolean _equalsDeleteActivitiesRequest(DeleteActivitiesRequest rhs) {
        return (this.sessionId == rhs.sessionId || this.sessionId != null && this.sessionId.equals(rhs.sessionId))
                && (this.ids == rhs.ids || this.ids != null && this.ids.equals(rhs.ids));
    }

    @Override
    public final int hashCode() {
        int hashCode = 16777619;
        if (this.sessionId != null) {
            hashCode ^= this.sessionId.hashCode();
        }
        hashCode *= -2128831035;
        if (this.ids != null) {
            // Set.hashCode sums the element hashes, so two sets with the same ids hash alike
            // whatever their iteration order.
            hashCode ^= this.ids.hashCode();
        }

        return hashCode * -2128831035;
    }

    @Override
    public final String toString() {
        return "DeleteActivitiesRequest{sessionId=" + this.sessionId + ", ids=" + this.ids + "}";
    }

    public static void write(BinaryProtocol binaryProtocol, DeleteActivitiesRequest request) {
        if (request.sessionId != null) {
            binaryProtocol.writeFieldBegin(1, (byte) 11);
            binaryProtocol.writeString(request.sessionId);
        }
        // Field 2 is declared with type 14, followed by a list header of string elements (11) and
        // one string per id in the set's iteration order. An empty set still writes the header
        // with count 0.
        if (request.ids != null) {
            binaryProtocol.writeFieldBegin(2, (byte) 14);
            binaryProtocol.writeListBegin((byte) 11, request.ids.size());
            for (String id : request.ids) {
                binaryProtocol.writeString(id);
            }
        }
        binaryProtocol.writeFieldStop();
    }

}
