/*
 * Request to look up one promo code within a session. write emits sessionId as field 1 and code as
 * field 2, both strings, then the stop marker; equals and hashCode work over the same two fields.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;

public final class GetPromoCodeRequest {

    public String sessionId;

    public String code;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof GetPromoCodeRequest)) {
            return false;
        }
        final GetPromoCodeRequest other = (GetPromoCodeRequest) that;
        if ((this.sessionId != other.sessionId) && ((this.sessionId == null) || !this.sessionId.equals(other.sessionId))) {
            return false;
        }
        // code is compared with String.equals, so any difference in case or whitespace makes two
        // requests unequal.
        if ((this.code != other.code) && ((this.code == null) || !this.code.equals(other.code))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        // Each step xors in the field's hash, 0 for null, and multiplies by the second constant,
        // wrapping on overflow.
        result = (result ^ ((this.sessionId == null) ? 0 : this.sessionId.hashCode())) * -2128831035;
        result = (result ^ ((this.code == null) ? 0 : this.code.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "GetPromoCodeRequest{" +
                "sessionId=" + sessionId +
                ", code=" + code +
                '}';
    }

    public static void write(final BinaryProtocol protocol, final GetPromoCodeRequest instance) {
        // 11: string
        if (instance.sessionId != null) {
            protocol.writeFieldHeader(1, (byte) 11);
            protocol.writeString(instance.sessionId);
        }
        // A null code is omitted rather than sent as an empty string, so the receiver sees no
        // field 2 at all.
        if (instance.code != null) {
            protocol.writeFieldHeader(2, (byte) 11);
            protocol.writeString(instance.code);
        }
        protocol.writeFieldStop();
    }
}
