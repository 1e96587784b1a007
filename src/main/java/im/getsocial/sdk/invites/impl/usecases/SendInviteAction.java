/*
 * Sends an invite over one channel. It checks initialization, then checks that the channel is
 * available on the device. The package is built asynchronously, and once it is ready the send runs
 * inside execute. Which completion path runs depends on whether the handler's result is trusted or
 * the sent invite is reported to the referral acquisition.
 */
package im.getsocial.sdk.invites.impl.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Named;
import im.getsocial.sdk.internal.core.inject.Optional;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.handlers.ChannelHandler;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;
import im.getsocial.sdk.invites.channels.facebookstories.ShareLinkChannel;
import im.getsocial.sdk.invites.impl.logic.InviteSender;
import im.getsocial.sdk.invites.internal.channels.ChannelRegistry;

import java.util.List;

public final class SendInviteAction extends BaseAsyncAction
{
    @Inject
    ReferralAcquisition referralAcquisition;
    /**
     * An optional named list. When it is not injected it stays null, and then only the
     * ShareLinkChannel check can make the handler result ignored.
     */
    @Inject
    @Named("channels_handling_lifecycle")
    @Optional
    List<String> channelIds;

    public final void send(String channelId, final InviteContent inviteContent, final CompletionCallback completionCallback, final CompletionCallback inviteSentCallback, final FailureCallback failureCallback)
    {
        if (!isInitialized()) {
            failureCallback.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not send invite before sdk is initialized"));
            return;
        }

        final ChannelRegistry channelRegistry = referralAcquisition.getChannelRegistry();

        // The channel and its handler are looked up separately by the same ID; the availability
        // check needs both.
        final InviteChannel inviteChannel = channelRegistry.getChannel(channelId);
        ChannelHandler channelHandler = referralAcquisition.getChannelHandler(channelId);
        if (!channelHandler.isAvailableForDevice(inviteChannel)) {
            failureCallback.onFailure(new GetSocialError(ErrorCode.ILLEGAL_STATE, "Invite Channel `" + inviteChannel.getChannelId() + "' is not available on device."));
            return;
        }

        // channels without lifecycle handling and share link channels report the sent invite to the referral acquisition
        final boolean ignoreHandlerResult = !(channelIds == null || channelIds.contains(inviteChannel.getChannelId())) || (channelHandler instanceof ShareLinkChannel);

        // The package is built before sending, and the same failureCallback receives both build
        // failures and send failures. inviteSentCallback is passed straight to InviteSender.
        new BuildInvitePackageAction().build(inviteContent, channelId, invitePackage -> execute(() -> {
            new InviteSender().send(
                    inviteChannel, invitePackage, () -> {
                        // When true, completion is routed through onInviteSent, which receives
                        // completionCallback; otherwise success is reported directly.
                        if (ignoreHandlerResult) {
                            referralAcquisition.onInviteSent(completionCallback);
                        } else {
                            completionCallback.onSuccess();
                        }
                    }, inviteSentCallback, failureCallback
            );
        }), failureCallback);
    }
}
