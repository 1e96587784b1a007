/*
 * Checks a channel ID before it is used and prepares the channel once the ID passes. Two rules
 * apply: the ID must be non-empty, and it must match one of a fixed set of known IDs, ignoring
 * case. Only when both rules pass is the channel ID and handler handed to the referral
 * acquisition.
 */
package im.getsocial.sdk.invites.impl.usecases;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.validation.Validator;
import im.getsocial.sdk.invites.handlers.ChannelHandler;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;

public final class ChannelValidator extends BaseAsyncAction
{
    /**
     * The list holds nineteen IDs. "manual", which the package builder treats specially, is not
     * among them and fails here.
     */
    private static final String[] VALID_CHANNEL_IDS = new String[]{
            "generic",
            "email",
            "facebook",
            "hangouts",
            "instagram",
            "kakao",
            "kik",
            "line",
            "facebookmessenger",
            "nativeshare",
            "snapchat",
            "sms",
            "twitter",
            "telegram",
            "viber",
            "vk",
            "whatsapp",
            "instagramstories",
            "facebookstories"
    };

    @Inject
    ReferralAcquisition referralAcquisition;

    public ChannelValidator()
    {
        Injector.inject(this);
    }

    public final boolean isValidChannel(final String channelId, final ChannelHandler channelHandler)
    {
        Validator[] rules = new Validator[2];
        rules[0] = Validator.isNotNullOrEmpty(() -> channelId, "ChannelID");
        // A null ID cannot throw here, because equalsIgnoreCase(null) returns false and the rule
        // simply fails. Matching ignores case, so "WhatsApp" passes, but the ID is passed on to
        // prepareChannel exactly as given.
        rules[1] = () -> {
            for (String validChannelId : VALID_CHANNEL_IDS) {
                if (validChannelId.equalsIgnoreCase(channelId)) {
                    return Result.success();
                }
            }

            return Result.failure(
                    new GetSocialError(
                            ErrorCode.ILLEGAL_ARGUMENT, "Channel ID " + channelId + " is not valid. Check all valid Channel IDs."
                    )
            );
        };
        // prepareChannel runs only when validation succeeds. The boolean result reports validity,
        // and the failure error is not returned to the caller.
        return Validator.validate(rules).ifValid(() -> {
            referralAcquisition.prepareChannel(channelId, channelHandler);
        }).isValid();
    }
}
