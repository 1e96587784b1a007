/*
 * Holds a promo code as read back from the server. The constructor sets every value once, and
 * afterwards the getters only read them. toString renders both dates through
 * Converters.formatTime. PromoCodeMapper.toPromoCode builds instances from the server model, while
 * PromoCodeContent is the separate mutable type used to ask for a new code.
 */
package im.getsocial.sdk.promocodes;

import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.internal.util.Converters;

import java.util.Map;

public final class PromoCode {

    private final String _code;
    /**
     * Stored as passed in, and getProperties hands back this same map, so changes a caller makes
     * through it show in this instance.
     */
    private final Map<String, String> _data;
    private final int _maxClaimCount;
    /**
     * Start and end are raw longs taken from the server model, with no unit conversion here.
     */
    private final long _startDate;
    private final User _creator;
    private final long _endDate;
    /**
     * Count of claims already made, as opposed to the limit held in _maxClaimCount.
     */
    private final int _claimCount;
    private final boolean _isEnabled;
    private final boolean _isClaimable;

    public PromoCode(final String code, final Map<String, String> data, final int maxClaimCount, final long startDate, final User creator, final long endDate, final int claimCount, final boolean enabled, final boolean claimable) {
        _code = code;
        _data = data;
        _maxClaimCount = maxClaimCount;
        _startDate = startDate;
        _creator = creator;
        _endDate = endDate;
        _claimCount = claimCount;
        _isEnabled = enabled;
        _isClaimable = claimable;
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

    public final long getStartDate() {
        return _startDate;
    }

    public final long getEndDate() {
        return _endDate;
    }

    public final int getClaimCount() {
        return _claimCount;
    }

    public final boolean isEnabled() {
        return _isEnabled;
    }

    public final boolean isClaimable() {
        return _isClaimable;
    }

    public final User getCreator() {
        return _creator;
    }

    @Override
    public final String toString() {
        return "PromoCode{" +
                "_code='" + _code + '\'' +
                ", _data=" + _data +
                ", _maxClaimCount=" + _maxClaimCount +
                ", _startDate=" + Converters.formatTime(_startDate) +
                ", _creator=" + _creator +
                ", _endDate=" + Converters.formatTime(_endDate) +
                ", _claimCount=" + _claimCount +
                ", _isEnabled=" + _isEnabled +
                ", _isClaimable=" + _isClaimable +
                '}';
    }
}
