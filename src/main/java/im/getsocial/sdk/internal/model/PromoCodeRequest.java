/*
 * Wraps a session id and a PromoCodeData into a two-field request and serialises it through
 * BinaryProtocol, comparing and printing it by those two fields. write emits field 1 as a string
 * and field 2 as a nested struct by delegating to PromoCodeData.write.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class PromoCodeRequest {
    public String sessionId;
    public PromoCodeData code;

    @Override
    public final boolean equals(Object objectToCompare) {
        if (this == objectToCompare) {
            return true;
        }
        if (objectToCompare == null) {
            return false;
        }
        if (!(objectToCompare instanceof PromoCodeRequest)) {
            return false;
        }
        PromoCodeRequest createPromoCodeRequest = (PromoCodeRequest) objectToCompare;
        if (this.sessionId != createPromoCodeRequest.sessionId && (this.sessionId == null || !this.sessionId.equals(createPromoCodeRequest.sessionId))) {
            return false;
        }
        // Delegates to PromoCodeData.equals, which compares all fourteen of its fields.
        if (this.code != createPromoCodeRequest.code && (this.code == null || !this.code.equals(createPromoCodeRequest.code))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((16777619 ^ (this.sessionId == null ? 0 : this.sessionId.hashCode())) * -2128831035) ^ (this.code == null ? 0 : this.code.hashCode())) * -2128831035;
    }

    @Override
    public final String toString() {
        return "CreatePromoCodeRequest{sessionId=" + this.sessionId + ", code=" + this.code + "}";
    }

    // Writes only the fields that are set, followed by the stop field
    public static void write(BinaryProtocol oProt, PromoCodeRequest struct) {
        if (struct.sessionId != null) {
            oProt.writeFieldBegin(1, (byte) 11);
            oProt.writeString(struct.sessionId);
        }
        if (struct.code != null) {
            oProt.writeFieldBegin(2, (byte) 12);
            // PromoCodeData.write ends with its own stop field, which closes the nested struct;
            // the writeFieldStop below then closes this outer one, so here two stop markers appear
            // in a row.
            PromoCodeData.write(oProt, struct.code);
        }
        oProt.writeFieldStop();
    }
}
