/*
 * Serializes a tag-search request with a session id, a search term and a target Entity. A
 * pagination slot exists only in outline: toString prints it as null, hashCode spends one multiply
 * on it and write leaves field id 3 unused. Field ids, equality and hashing follow the remaining
 * fields in order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class FindTagsRequest {
    public String sessionId;
    public String searchTerm;
    public Entity target;

    @Override
    public final boolean equals(Object rhs) {
        return this == rhs || !(rhs == null || !(rhs instanceof FindTagsRequest)) && _equalsFindTagsRequest((FindTagsRequest)rhs);
    }

    private boolean _equalsFindTagsRequest(FindTagsRequest rhs) {
        return (this.sessionId == rhs.sessionId || this.sessionId != null && this.sessionId.equals(rhs.sessionId))
                && (this.searchTerm == rhs.searchTerm || this.searchTerm != null && this.searchTerm.equals(rhs.searchTerm))
                && (this.target == rhs.target || this.target != null && this.target.equals(rhs.target));
    }

    @Override
    public final int hashCode() {
        // Four rounds of XOR-then-multiply run, one per slot. With every field null, the hash is
        // 16777619 multiplied by -2128831035 four times, wrapping on int overflow.
        int hashCode = 16777619;
        if (this.sessionId != null) {
            hashCode ^= this.sessionId.hashCode();
        }
        hashCode *= -2128831035;
        if (this.searchTerm != null) {
            hashCode ^= this.searchTerm.hashCode();
        }
        hashCode *= -2128831035;
        // the unused pagination slot still takes one round
        hashCode *= -2128831035;
        if (this.target != null) {
            hashCode ^= this.target.hashCode();
        }

        return hashCode * -2128831035;
    }

    @Override
    public final String toString() {
        return "FindTagsRequest{sessionId=" + this.sessionId + ", searchTerm=" + this.searchTerm + ", pagination=" + null + ", target=" + this.target + "}";
    }

    public static void write(BinaryProtocol binaryProtocol, FindTagsRequest request) {
        // Each non-null value is written under its field id; null ones are omitted, and the stop
        // marker always closes the struct.
        if (request.sessionId != null) {
            binaryProtocol.writeFieldBegin(1, (byte) 11);
            binaryProtocol.writeString(request.sessionId);
        }

        if (request.searchTerm != null) {
            binaryProtocol.writeFieldBegin(2, (byte) 11);
            binaryProtocol.writeString(request.searchTerm);
        }
        // Target goes out as field 4 rather than 3, because id 3 belongs to the pagination slot
        // that write never emits.
        if (request.target != null) {
            binaryProtocol.writeFieldBegin(4, (byte) 12);
            Entity.write(binaryProtocol, request.target);
        }
        binaryProtocol.writeFieldStop();
    }
}
