/*
 * Turns a JSON string of referral data into a ReferralData and, if asked, passes it to a consumer,
 * reporting the outcome as a Result. create only stores the JSON and two flags. All checks and
 * parsing happen in resolve, in a fixed order: the acquisition flag first, then empty input, then
 * JSON parsing.
 */
package im.getsocial.sdk.invites.impl.logic;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.invites.ReferralData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

/**
 * Referral data handed to the SDK from outside (as JSON with the token info fields: token,
 * referrerUserId, provider, firstMatch, guaranteedMatch, linkParams, originalData).
 */
public final class DeferredReferral {

    private final String data;
    private final boolean acquisitionAvailable;
    private final boolean processMatches;

    private DeferredReferral(String data, boolean acquisitionAvailable, boolean processMatches) {
        this.data = data;
        this.acquisitionAvailable = acquisitionAvailable;
        this.processMatches = processMatches;
    }

    public static DeferredReferral create(String data, boolean acquisitionAvailable, boolean processMatches) {
        return new DeferredReferral(data, acquisitionAvailable, processMatches);
    }

    /**
     * Parses the data and, when match processing is on, hands the referral data to the consumer.
     */
    public Result resolve(Consumer<ReferralData> consumer) {
        // This is checked before the data, so while acquisition is unavailable even valid JSON
        // fails with ILLEGAL_STATE.
        if (!acquisitionAvailable) {
            return Result.failure(new GetSocialError(ErrorCode.ILLEGAL_STATE, "Referral data can not be processed before the app's user is stored"));
        }
        if (data == null || data.isEmpty()) {
            return Result.failure(new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, "Referral data is empty"));
        }
        final ReferralData referralData;
        try {
            JSONObject json = new JSONObject(data);
            // Absent keys become null or false; the provider field becomes the referrer channel id
            // and originalData the original link params.
            referralData = new ReferralData(json.optString("token", null), json.optString("referrerUserId", null),
                    json.optString("provider", null), json.optBoolean("firstMatch", false), json.optBoolean("guaranteedMatch", false),
                    PropertiesConverter.fromJson(json.optJSONObject("linkParams")), PropertiesConverter.fromJson(json.optJSONObject("originalData")));
        } catch (JSONException e) {
            // Malformed input such as "{token" or a JSON array fails with ILLEGAL_ARGUMENT, and
            // the consumer is not called.
            return Result.failure(new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, "Referral data is not valid: " + e.getMessage()));
        }
        // With match processing off, the data is still parsed and checked but then dropped, and
        // the result is still success.
        if (processMatches) {
            consumer.accept(referralData);
        }
        return Result.success();
    }
}
