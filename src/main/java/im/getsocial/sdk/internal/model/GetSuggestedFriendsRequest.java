/*
 * Request for a page of suggested friends. write puts the session id into string field 1 and the
 * Pagination into struct field 2, leaving the nested encoding to Pagination.write, then writes the
 * stop marker. Equality and hashing cover the same two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class GetSuggestedFriendsRequest {

    public String sessionId;

    public Pagination pagination;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetSuggestedFriendsRequest)) {
            return false;
        }
        final GetSuggestedFriendsRequest other = (GetSuggestedFriendsRequest) that;
        if ((this.sessionId != other.sessionId) && ((this.sessionId == null) || !this.sessionId.equals(other.sessionId))) {
            return false;
        }
        // Pagination.equals decides only when both sides are non-null and distinct; two null
        // paginations are equal.
        if ((this.pagination != other.pagination) && ((this.pagination == null) || !this.pagination.equals(other.pagination))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        result = (result ^ ((this.sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
        result = (result ^ ((this.pagination == null) ? 0 : this.pagination.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "GetSuggestedFriendsRequest{" +
                "sessionId=" + sessionId +
                ", pagination=" + pagination +
                '}';
    }

    public static void write(final BinaryProtocol protocol, final GetSuggestedFriendsRequest instance) {
        // 11: string, 12: struct
        if (instance.sessionId != null) {
            protocol.writeFieldHeader(1, (byte) 11);
            protocol.writeString(instance.sessionId);
        }
        // Without pagination no field 2 is written at all, so the receiver sees it as absent.
        if (instance.pagination != null) {
            protocol.writeFieldHeader(2, (byte) 12);
            // The nested struct is written inline right after its field header; the outer
            // writeFieldStop below closes only this request.
            Pagination.write(protocol, instance.pagination);
        }
        protocol.writeFieldStop();
    }
}
