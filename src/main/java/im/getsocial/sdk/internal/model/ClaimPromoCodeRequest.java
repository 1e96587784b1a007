/*
 * Carries a session id and a code as a request struct. equals, hashCode and toString compare, hash
 * and print both fields, and write encodes them onto a BinaryProtocol. write emits only the
 * non-null fields, each tagged with its field id and the string type code 11, and then a stop
 * marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class ClaimPromoCodeRequest {
    public String sessionId;
    public String code;

    public ClaimPromoCodeRequest() {
    }

    public final boolean equals(final Object that) {
        if (this == that) return true;
        if (that == null) return false;
        if (!(that instanceof ClaimPromoCodeRequest)) return false;
        ClaimPromoCodeRequest o = (ClaimPromoCodeRequest)that;
        // Two null fields count as equal. A null on one side only makes the objects unequal,
        // because equals is called only on a non-null field.
        return (this.sessionId == o.sessionId || (this.sessionId != null && this.sessionId.equals(o.sessionId))) && (this.code == o.code || (this.code != null && this.code.equals(o.code)));
    }



    public final int hashCode() {
        // Starts from a fixed seed, then for each field XORs in its hash (0 for null) and
        // multiplies by a fixed constant. Because of this, field order matters: swapping the
        // sessionId and code values generally changes the result.
        int r = 16777619;
        r ^= this.sessionId == null ? 0 : this.sessionId.hashCode();
        r *= -2128831035;
        r ^= this.code == null ? 0 : this.code.hashCode();
        r *= -2128831035;
        return r;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClaimPromoCodeRequest");
        sb.append("{");
        sb.append("sessionId=");
        sb.append(this.sessionId);
        sb.append(", ");
        sb.append("code=");
        sb.append(this.code);
        sb.append("}");
        return sb.toString();
    }

    public static void write(final BinaryProtocol oprot, final ClaimPromoCodeRequest struct) {
        // A null field is left out of the output entirely rather than written as an empty value.
        if (struct.sessionId != null) {
            oprot.writeFieldBegin(1, (byte)11);
            oprot.writeString(struct.sessionId);
        }
        if (struct.code != null) {
            oprot.writeFieldBegin(2, (byte)11);
            oprot.writeString(struct.code);
        }
        // The read methods in this model loop until a field header of type 0, and this marker
        // supplies it to end the struct.
        oprot.writeFieldStop();
    }


}
