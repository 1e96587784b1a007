package im.getsocial.sdk.promocodes.conversion;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.model.PromoCodeRequest;
import im.getsocial.sdk.internal.model.PromoCodeData;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.internal.util.TimeUtils;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.Date;
import java.util.HashMap;

public final class PromoCodeMapper {

    private PromoCodeMapper() {
    }

    public static PromoCodeRequest toCreatePromoCodeRequest(final PromoCodeContent promoCodeContent) {
        final PromoCodeData siPromoCode = new PromoCodeData();
        siPromoCode.code = promoCodeContent.getCode();
        // Copied so properties added to the content after this call do not change the request.
        siPromoCode.properties = new HashMap<>(promoCodeContent.getProperties());
        siPromoCode.maxClaims = promoCodeContent.getMaxClaimCount();
        // Dates are sent as whole seconds. An unset date stays null.
        siPromoCode.validFrom = toSeconds(promoCodeContent.getStartDate());
        siPromoCode.validUntil = toSeconds(promoCodeContent.getEndDate());

        final PromoCodeRequest createPromoCodeRequest = new PromoCodeRequest();
        createPromoCodeRequest.code = siPromoCode;
        return createPromoCodeRequest;
    }

    /**
     * Builds the read-only PromoCode from the server model. numClaims becomes the claim count and
     * creatorId the creator.
     */
    public static PromoCode toPromoCode(final PromoCodeData siPromoCode) {
        final User user = TimeUtils.resolveUser(null, siPromoCode.creator);
        return new PromoCode(siPromoCode.code, PropertiesConverter.convert(siPromoCode.properties), TimeUtils.toInt(siPromoCode.maxClaims), TimeUtils.toLong(siPromoCode.validFrom), user, TimeUtils.toLong(siPromoCode.validUntil), TimeUtils.toInt(siPromoCode.numClaims), TimeUtils.toBoolean(siPromoCode.enabled), TimeUtils.toBoolean(siPromoCode.claimable));
    }

    private static Long toSeconds(final Date value) {
        if (value != null) {
            // Integer division drops the milliseconds, e.g. 1,699,999,999,999 ms becomes
            // 1,699,999,999 s.
            return value.getTime() / 1000;
        } else {
            return null;
        }
    }
}
