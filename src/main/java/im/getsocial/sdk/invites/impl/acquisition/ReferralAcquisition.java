package im.getsocial.sdk.invites.impl.acquisition;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.channels.facebookstories.ShareLinkChannel;
import im.getsocial.sdk.invites.channels.facebookstories.attribution.ShareLinkBuilder;
import im.getsocial.sdk.invites.handlers.ChannelHandler;
import im.getsocial.sdk.invites.internal.channels.ChannelRegistry;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Invite and referral state of the app: the channel registry, the handlers registered for channels,
 * the referral data waiting for the app's listener and the callback of an invite waiting for the
 * app to come back to the foreground.
 */
public class ReferralAcquisition {

    @Inject
    ChannelRegistry channelRegistry;

    private final Map<String, ChannelHandler> handlers = new ConcurrentHashMap<>();
    private volatile CompletionCallback pendingCallback;
    private volatile ReferralData referralData;

    public ReferralAcquisition() {
        Injector.inject(this);
    }

    public ChannelRegistry getChannelRegistry() {
        return channelRegistry;
    }

    /**
     * A channel without a registered handler is a built-in one: it opens the channel's share link.
     */
    public ChannelHandler getChannelHandler(String channelId) {
        ChannelHandler handler = channelId == null ? null : handlers.get(channelId.toLowerCase(Locale.ROOT));
        return handler != null ? handler : new ShareLinkChannel(new ShareLinkBuilder(channelId));
    }

    /**
     * Channel ids are matched case-insensitively, so the handler is kept under the lower-case id the
     * registry uses.
     */
    public void prepareChannel(String channelId, ChannelHandler handler) {
        handlers.put(channelId.toLowerCase(Locale.ROOT), handler);
    }

    /**
     * The callback runs when the app comes back to the foreground after the invite was handed to
     * another app.
     */
    public void onInviteSent(CompletionCallback callback) {
        setPendingCallback(callback);
    }

    public CompletionCallback pendingCallback() {
        return pendingCallback;
    }

    public void setPendingCallback(CompletionCallback callback) {
        pendingCallback = callback;
    }

    public ReferralData getReferralData() {
        return referralData;
    }

    public void setReferralData(ReferralData referralData) {
        this.referralData = referralData;
    }

    public void onReferralData(ReferralData referralData) {
        process(referralData);
    }

    /**
     * Keeps referral data that matched; no match (null) leaves data still waiting in place.
     */
    public void process(ReferralData referralData) {
        if (referralData != null) {
            setReferralData(referralData);
        }
    }

    /**
     * Takes the invite channels and default invite message the init response listed.
     */
    public void process(ChannelRegistry inviteChannels) {
        if (inviteChannels != null) {
            channelRegistry.update(inviteChannels.getChannels(), inviteChannels.getDefaults());
        }
    }
}
