/*
 * Collects the values for a new promo code through chained setters, each of which changes and
 * returns the same instance. CreatePromoCodeAction checks its dates, and PromoCodeMapper turns it
 * into the create request.
 */
package im.getsocial.sdk.promocodes;

import im.getsocial.sdk.internal.util.DateCopier;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class PromoCodeContent {

    private final String _code;
    private final Map<String, String> _data;
    /**
     * Stays 0 unless withMaxClaimCount is called. The dates stay null unless withTimeLimit is
     * called, and the create checks skip null dates.
     */
    private int _maxClaimCount;
    private Date _startDate;
    private Date _endDate;

    private PromoCodeContent(final String code) {
        _code = code;
        _data = new HashMap<>();
    }

    public static PromoCodeContent createRandomCode() {
        // Leaves _code null, and the mapper puts that null into the request's code field.
        return new PromoCodeContent(null);
    }

    public static PromoCodeContent createWithCode(final String customCode) {
        return new PromoCodeContent(customCode);
    }

    public final PromoCodeContent withMaxClaimCount(final int maxClaimCount) {
        _maxClaimCount = maxClaimCount;
        return this;
    }

    /**
     * Set specific dates to promo code actions
     *
     * @param from - date from
     * @param to   - date to
     * @return PromoCodeContent instance
     */
    public final PromoCodeContent withTimeLimit(final Date from, final Date to) {
        _startDate = DateCopier.copy(from);
        _endDate = DateCopier.copy(to);
        return this;
    }

    public final PromoCodeContent addProperty(final String key, final String value) {
        // A repeated key replaces the earlier value, as HashMap.put does. A null map passed to
        // addProperties throws NullPointerException from putAll.
        _data.put(key, value);
        return this;
    }

    public final PromoCodeContent addProperties(final Map<String, String> properties) {
        _data.putAll(properties);
        return this;
    }

    public final String getCode() {
        return _code;
    }

    public final Map<String, String> getProperties() {
        return _data;
    }

    public final int getMaxClaimCount() {
        return _maxClaimCount;
    }

    public final Date getStartDate() {
        return DateCopier.copy(_startDate);
    }

    public final Date getEndDate() {
        return DateCopier.copy(_endDate);
    }
}
