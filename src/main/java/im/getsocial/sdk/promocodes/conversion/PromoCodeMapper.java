package im.getsocial.sdk.promocodes.conversion;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.model.CreatePromoCodeRequest;
import im.getsocial.sdk.internal.model.SIPromoCode;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.internal.util.TimeUtils;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;

import java.util.Date;
import java.util.HashMap;

public final class PromoCodeMapper {

    private PromoCodeMapper() {
    }

    public static CreatePromoCodeRequest toRequest(final PromoCodeContent promoCodeContent) {
        final SIPromoCode siPromoCode = new SIPromoCode();
        siPromoCode.code = promoCodeContent.getCode();
        // Copied so properties added to the content after this call do not change the request.
        siPromoCode.properties = new HashMap<>(promoCodeContent.getProperties());
        siPromoCode.maxClaims = promoCodeContent.getMaxClaimCount();
        // Dates are sent as whole seconds. An unset date stays null.
        siPromoCode.validFrom = toSeconds(promoCodeContent.getStartDate());
        siPromoCode.validUntil = toSeconds(promoCodeContent.getEndDate());

        final CreatePromoCodeRequest createPromoCodeRequest = new CreatePromoCodeRequest();
        createPromoCodeRequest.promoCode = siPromoCode;
        return createPromoCodeRequest;
    }

    /**
     * Builds the read-only PromoCode from the server model. numClaims becomes the claim count and
     * creatorId the creator.
     */
    public static PromoCode toPromoCode(final SIPromoCode siPromoCode) {
        final User user = TimeUtils.convert(null, siPromoCode.creatorId);
        return new PromoCode(siPromoCode.code, PropertiesConverter.convert(siPromoCode.properties), TimeUtils.convert(siPromoCode.maxClaims), TimeUtils.convert(siPromoCode.validFrom), user, TimeUtils.convert(siPromoCode.validUntil), TimeUtils.convert(siPromoCode.numClaims), TimeUtils.convert(siPromoCode.enabled), TimeUtils.convert(siPromoCode.claimable));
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
