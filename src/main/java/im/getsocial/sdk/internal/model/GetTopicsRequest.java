/*
 * Request for a list of topics, optionally filtered by a search term and by a following user, and
 * paged by a Pagination. write encodes the four fields as ids 1 to 4 (three strings and a struct),
 * omits nulls and closes with a stop marker. toString also prints an orderBy entry that always
 * shows null, and hashCode applies one extra multiply for that entry, while equals compares only
 * the four fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class GetTopicsRequest {

    public String sessionId;

    public String searchTerm;

    public String followedByUserId;

    public Pagination pagination;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetTopicsRequest)) {
            return false;
        }
        final GetTopicsRequest other = (GetTopicsRequest) that;
        if ((this.sessionId != other.sessionId) && ((this.sessionId == null) || !this.sessionId.equals(other.sessionId))) {
            return false;
        }
        if ((this.searchTerm != other.searchTerm) && ((this.searchTerm == null) || !this.searchTerm.equals(other.searchTerm))) {
            return false;
        }
        // followedByUserId is compared like the other strings: two nulls match, and a single null
        // does not.
        if ((this.followedByUserId != other.followedByUserId) && ((this.followedByUserId == null) || !this.followedByUserId.equals(other.followedByUserId))) {
            return false;
        }
        if ((this.pagination != other.pagination) && ((this.pagination == null) || !this.pagination.equals(other.pagination))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
        result = (result ^ ((this.searchTerm == null) ? 0 : this.searchTerm.hashCode())) * -2128831035;
        result = (result ^ ((this.followedByUserId == null) ? 0 : this.followedByUserId.hashCode())) * -2128831035;
        // Each field is folded in by xor-then-multiply in declaration order, and nulls contribute
        // 0.
        result = (result ^ ((this.pagination == null) ? 0 : this.pagination.hashCode())) * -2128831035;
        // orderBy is always null and hashes as 0
        return result * -2128831035;
    }

    @Override
    public final String toString() {
        return "GetTopicsRequest{" +
                "sessionId=" + sessionId +
                ", searchTerm=" + searchTerm +
                ", followedByUserId=" + followedByUserId +
                ", pagination=" + pagination +
                ", orderBy=null" +
                '}';
    }

    public static void write(final BinaryProtocol protocol, final GetTopicsRequest instance) {
        // 11: string, 12: struct
        if (instance.sessionId != null) {
            protocol.writeFieldHeader(1, (byte) 11);
            protocol.writeString(instance.sessionId);
        }
        // searchTerm and followedByUserId are independent optional filters, and each is written
        // only when non-null, so any combination of the two can be sent.
        if (instance.searchTerm != null) {
            protocol.writeFieldHeader(2, (byte) 11);
            protocol.writeString(instance.searchTerm);
        }
        if (instance.followedByUserId != null) {
            protocol.writeFieldHeader(3, (byte) 11);
            protocol.writeString(instance.followedByUserId);
        }
        if (instance.pagination != null) {
            // Field 4 is the only struct, and Pagination.write encodes its body directly after
            // this header.
            protocol.writeFieldHeader(4, (byte) 12);
            Pagination.write(protocol, instance.pagination);
        }
        protocol.writeFieldStop();
    }
}
