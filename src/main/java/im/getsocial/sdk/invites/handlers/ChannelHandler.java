package im.getsocial.sdk.invites.handlers;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InvitePackage;

/**
 * Handlers are chosen per channel; presentChannelInterface reports through the callback.
 */
public interface ChannelHandler {
    boolean isAvailableForDevice(InviteChannel channel);

    void presentChannelInterface(InviteChannel channel, InvitePackage invitePackage, InviteCallback callback);
}
