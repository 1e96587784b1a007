package im.getsocial.sdk.internal.session.model;

import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.internal.channels.ChannelRegistry;
import im.getsocial.sdk.profile.model.ProfileRecord;

/**
 * The init response: the authenticated profile, the app's invite channels and the referral data
 * the app open matched (null for no match).
 */
public final class SessionInitResponse {
    public ProfileRecord profile;
    public ChannelRegistry inviteChannels;
    public ReferralData referralData;
}
