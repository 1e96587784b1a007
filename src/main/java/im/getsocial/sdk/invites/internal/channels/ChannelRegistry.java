package im.getsocial.sdk.invites.internal.channels;

import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.impl.model.InviteMessage;

import java.util.List;

/**
 * The invite channels of the app and the default invite message, as the server sent them at init.
 */
public interface ChannelRegistry {

    List<InviteChannel> getChannels();

    /**
     * @return the channel with this id, or null if the server did not list it.
     */
    InviteChannel getChannel(String channelId);

    InviteMessage getDefaults();

    void update(List<InviteChannel> channels, InviteMessage defaults);
}
