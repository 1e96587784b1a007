/*
 * Carries a session id and an activity id for fetching one activity. write serializes them as
 * string fields 1 and 2 and then writes a stop marker. equals and hashCode compare and mix both
 * fields, with null treated as its own value that hashes as 0.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class GetActivityByIDRequest {

    public String sessionId;

    public String activityId;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetActivityByIDRequest)) {
            return false;
        }
        final GetActivityByIDRequest other = (GetActivityByIDRequest) that;
        if ((this.sessionId != other.sessionId) && ((this.sessionId == null) || !this.sessionId.equals(other.sessionId))) {
            return false;
        }
        if ((this.activityId != other.activityId) && ((this.activityId == null) || !this.activityId.equals(other.activityId))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        // Fields are mixed in declaration order with xor then multiply, so swapping the two ids
        // usually changes the hash.
        result = (result ^ ((this.sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
        result = (result ^ ((this.activityId == null) ? 0 : this.activityId.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "GetActivityByIDRequest{" +
                "sessionId=" + sessionId +
                ", activityId=" + activityId +
                '}';
    }

    /**
     * Null fields are left out of the output entirely, so a reader sees them as absent; with both
     * fields null, only the stop marker is written. instance itself must be non-null, or the first
     * field access throws.
     */
    public static void write(final BinaryProtocol protocol, final GetActivityByIDRequest instance) {
        // 11: string
        if (instance.sessionId != null) {
            protocol.writeFieldHeader(1, (byte) 11);
            protocol.writeString(instance.sessionId);
        }
        if (instance.activityId != null) {
            protocol.writeFieldHeader(2, (byte) 11);
            protocol.writeString(instance.activityId);
        }
        protocol.writeFieldStop();
    }
}
