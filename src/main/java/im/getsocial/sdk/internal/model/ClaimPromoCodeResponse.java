/*
 * Decodes and represents the answer to a promo-code claim. read walks the field stream until the
 * stop marker, fills promoCode from a struct under field id 1 and skips anything else; equals,
 * hashCode and toString all depend on that single field.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class ClaimPromoCodeResponse {


    public PromoCodeData promoCode;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof ClaimPromoCodeResponse)) {
            return false;
        }
        final ClaimPromoCodeResponse other = (ClaimPromoCodeResponse) that;
        // The same object or two nulls count as equal; a null here against a non-null there fails,
        // and PromoCodeData.equals decides the rest.
        if ((this.promoCode != other.promoCode) && ((this.promoCode == null) || !this.promoCode.equals(other.promoCode))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        // A null promoCode contributes 0 before the multiply, and the product wraps on int
        // overflow, so the sign of the result has no meaning.
        result = (result ^ ((this.promoCode == null) ? 0 : this.promoCode.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "ClaimPromoCodeResponse{" +
                "code=" + promoCode +
                '}';
    }

    public static ClaimPromoCodeResponse read(final BinaryProtocol protocol) {
        final ClaimPromoCodeResponse result = new ClaimPromoCodeResponse();
        FieldHeader fieldHeader;
        // Field type 0 marks the end of the struct
        while ((fieldHeader = protocol.readFieldHeader()).type != 0) {
            switch (fieldHeader.id) {
                case 1:
                    // 12: struct
                    if (fieldHeader.type == 12) {
                        // A repeated field 1 overwrites the earlier value; if field 1 never
                        // arrives, promoCode stays null.
                        result.promoCode = PromoCodeData.read(protocol);
                    } else {
                        FieldSkipper.skip(protocol, fieldHeader.type);
                    }
                    break;
                default:
                    FieldSkipper.skip(protocol, fieldHeader.type);
                    break;
            }
        }
        return result;
    }
}
