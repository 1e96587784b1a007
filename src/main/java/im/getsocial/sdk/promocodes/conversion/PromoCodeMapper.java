/*
 * Converts between the public promo code types and the server models. A PromoCodeContent becomes a
 * PromoCodeRequest for creation, and PromoCodeData from the server becomes a PromoCode.
 */
package im.getsocial.sdk.promocodes.conversion;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.model.PromoCodeRequest;
import im.getsocial.sdk.internal.model.PromoCodeData;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.internal.util.MapperUtils;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.Date;
import java.util.HashMap;

public final class PromoCodeMapper {

    private PromoCodeMapper() {
    }

    public static PromoCodeRequest toCreatePromoCodeRequest(final PromoCodeContent promoCodeContent) {
        final PromoCodeData promoCodeData = new PromoCodeData();
        promoCodeData.code = promoCodeContent.getCode();
        // Copied into a new HashMap, so properties added to the content afterwards do not change
        // the request.
        promoCodeData.properties = new HashMap<>(promoCodeContent.getProperties());
        promoCodeData.maxClaims = promoCodeContent.getMaxClaimCount();
        // Dates go out as whole seconds since the epoch, and unset dates stay null.
        promoCodeData.validFrom = toSeconds(promoCodeContent.getStartDate());
        promoCodeData.validUntil = toSeconds(promoCodeContent.getEndDate());

        final PromoCodeRequest createPromoCodeRequest = new PromoCodeRequest();
        createPromoCodeRequest.code = promoCodeData;
        return createPromoCodeRequest;
    }

    /**
     * Builds the read-only PromoCode from the server model. numClaims becomes the claim count and
     * creator the creating user.
     */
    public static PromoCode toPromoCode(final PromoCodeData promoCodeData) {
        final User user = MapperUtils.resolveUser(null, promoCodeData.creator);
        // Each numeric and boolean field passes through MapperUtils before reaching the
        // constructor. The arguments run in the order code, properties, max claims, start,
        // creator, end, claim count, enabled, claimable.
        return new PromoCode(promoCodeData.code, PropertiesConverter.convert(promoCodeData.properties), MapperUtils.toInt(promoCodeData.maxClaims), MapperUtils.toLong(promoCodeData.validFrom), user, MapperUtils.toLong(promoCodeData.validUntil), MapperUtils.toInt(promoCodeData.numClaims), MapperUtils.toBoolean(promoCodeData.enabled), MapperUtils.toBoolean(promoCodeData.claimable));
    }

    /**
     * Integer division drops the milliseconds: 1500 ms gives 1, and -1500 ms gives -1, since Java
     * truncates toward zero.
     */
    private static Long toSeconds(final Date value) {
        if (value != null) {
            return value.getTime() / 1000;
        } else {
            return null;
        }
    }
}
