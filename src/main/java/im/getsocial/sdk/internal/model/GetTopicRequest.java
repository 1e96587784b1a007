/*
 * Request struct holding a session id and a topic id, both strings. write emits each non-null one
 * as a type 11 field, with the session id as field 1 and the id as field 2, then a stop marker.
 * equals, hashCode and toString use both fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class GetTopicRequest {
    public String sessionId;
    public String id;

    public GetTopicRequest() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof GetTopicRequest)) return false;
        GetTopicRequest o = (GetTopicRequest)that;
        // Each field is compared by value, and null matches only null.
        return (this.sessionId == o.sessionId || (this.sessionId != null && this.sessionId.equals(o.sessionId))) && (this.id == o.id || (this.id != null && this.id.equals(o.id)));
    }



    public final int hashCode() {
        // sessionId is mixed in before id, so two requests with the two values swapped usually
        // hash differently.
        int r = 16777619;
        r ^= this.sessionId == null ? 0 : this.sessionId.hashCode();
        r *= -2128831035;
        r ^= this.id == null ? 0 : this.id.hashCode();
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetTopicRequest");
        sb.append("{");
        sb.append("sessionId=");
        sb.append(this.sessionId);
        sb.append(", ");
        sb.append("id=");
        sb.append(this.id);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Writing a request with both fields null produces only the stop marker.
     */
    public static void write(final BinaryProtocol oprot, final GetTopicRequest struct) {
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte)11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.id != null) {
            oprot.writeFieldBegin(2, (byte)11);
            oprot.writeString(struct.id);
        }
        oprot.writeFieldStop();
    }


}
