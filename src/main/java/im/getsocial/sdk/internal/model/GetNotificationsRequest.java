/*
 * Request struct that filters notifications by session, by lists of types, statuses and actions,
 * and by a Pagination value. write encodes each non-null field in id order 1 to 5. The session id
 * goes out as a string (type 11), the three filters as lists (type 15) of strings, and pagination
 * as a nested struct (type 12) written by Pagination.write. equals and hashCode compare the lists
 * by content and order, so the same filters in a different order give unequal requests.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import java.util.List;

public final class GetNotificationsRequest {
    public String sessionId;
    public List<String> types;
    public List<String> statuses;
    public List<String> actions;
    /**
     * Nested struct whose own equals and hashCode feed into this class's equals and hashCode.
     */
    public Pagination pagination;

    public GetNotificationsRequest() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof GetNotificationsRequest)) return false;
        GetNotificationsRequest o = (GetNotificationsRequest)that;
        return (this.sessionId == o.sessionId || (this.sessionId != null && this.sessionId.equals(o.sessionId))) && (this.types == o.types || (this.types != null && this.types.equals(o.types))) && (this.statuses == o.statuses || (this.statuses != null && this.statuses.equals(o.statuses))) && (this.actions == o.actions || (this.actions != null && this.actions.equals(o.actions))) && (this.pagination == o.pagination || (this.pagination != null && this.pagination.equals(o.pagination)));
    }



    public final int hashCode() {
        int r = 16777619;
        r ^= this.sessionId == null ? 0 : this.sessionId.hashCode();
        r *= -2128831035;
        r ^= this.types == null ? 0 : this.types.hashCode();
        r *= -2128831035;
        r ^= this.statuses == null ? 0 : this.statuses.hashCode();
        r *= -2128831035;
        r ^= this.actions == null ? 0 : this.actions.hashCode();
        r *= -2128831035;
        r ^= this.pagination == null ? 0 : this.pagination.hashCode();
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetNotificationsRequest");
        sb.append("{");
        sb.append("sessionId=");
        sb.append(this.sessionId);
        sb.append(", ");
        sb.append("types=");
        sb.append(this.types);
        sb.append(", ");
        sb.append("statuses=");
        sb.append(this.statuses);
        sb.append(", ");
        sb.append("actions=");
        sb.append(this.actions);
        sb.append(", ");
        sb.append("pagination=");
        sb.append(this.pagination);
        sb.append("}");
        return sb.toString();
    }

    public static void write(final BinaryProtocol oprot, final GetNotificationsRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte)11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.types != null) {
            oprot.writeFieldBegin(2, (byte)15);
            // A list header with element type 11 and the list's size comes before the strings. An
            // empty list still writes its field and a header with count 0, unlike a null list,
            // which writes nothing.
            oprot.writeListBegin((byte)11, struct.types.size());
            for (final String type : struct.types) {
                oprot.writeString(type);
            }
        }
        if (struct.statuses != null) {
            oprot.writeFieldBegin(3, (byte)15);
            oprot.writeListBegin((byte)11, struct.statuses.size());
            for (final String status : struct.statuses) {
                oprot.writeString(status);
            }
        }
        if (struct.actions != null) {
            oprot.writeFieldBegin(4, (byte)15);
            oprot.writeListBegin((byte)11, struct.actions.size());
            for (final String action : struct.actions) {
                oprot.writeString(action);
            }
        }
        if (struct.pagination != null) {
            // The field 5 header is written here, and the nested struct's body is delegated to
            // Pagination.write on the same stream.
            oprot.writeFieldBegin(5, (byte)12);
            Pagination.write(oprot, struct.pagination);
        }
        // Closes this request's own struct after all the present fields.
        oprot.writeFieldStop();
    }


}
