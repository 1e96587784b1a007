/*
 * Holds the reply to a promo-code creation. read consumes field headers until the stop marker and
 * decodes field id 1 as a PromoCodeData struct; it skips every other id, and also a field 1 of
 * another type. The rest of the class compares, hashes and prints by that one field.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.config.serialization.protocol.BinaryProtocol;
import im.getsocial.sdk.internal.config.serialization.protocol.FieldHeader;
import im.getsocial.sdk.internal.config.serialization.util.FieldSkipper;

public final class CreatePromoCodeResponse {


    public PromoCodeData promoCode;

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (!(that instanceof CreatePromoCodeResponse)) {
            return false;
        }
        final CreatePromoCodeResponse other = (CreatePromoCodeResponse) that;
        // Null-safe: identical references or two nulls pass; otherwise the left value must be
        // non-null and PromoCodeData.equals must agree.
        if ((this.promoCode != other.promoCode) && ((this.promoCode == null) || !this.promoCode.equals(other.promoCode))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 16777619;
        // A null field folds in as 0, so equal objects get the same hash, including two empty
        // ones; the multiply wraps on overflow.
        result = (result ^ ((this.promoCode == null) ? 0 : this.promoCode.hashCode())) * -2128831035;
        return result;
    }

    @Override
    public final String toString() {
        return "CreatePromoCodeResponse{" +
                "code=" + promoCode +
                '}';
    }

    public static CreatePromoCodeResponse read(final BinaryProtocol protocol) {
        final CreatePromoCodeResponse result = new CreatePromoCodeResponse();
        FieldHeader fieldHeader;
        // Field type 0 marks the end of the struct
        while ((fieldHeader = protocol.readFieldHeader()).type != 0) {
            switch (fieldHeader.id) {
                case 1:
                    // 12: struct
                    if (fieldHeader.type == 12) {
                        result.promoCode = PromoCodeData.read(protocol);
                    } else {
                        // A field 1 with an unexpected type is discarded rather than rejected,
                        // which leaves promoCode untouched.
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
