package im.getsocial.sdk.invites;

import im.getsocial.sdk.invites.impl.logic.InviteMessageMerger;
import im.getsocial.sdk.invites.impl.model.InviteMessage;

/**
 * Reads a channel's own invite message.
 */
public final class ChannelDefaults {

    private ChannelDefaults() {
    }

    /**
     * @return a copy of the channel's message (the caller fills it in), or an empty message for a
     * channel without one.
     */
    public static InviteMessage forChannel(InviteChannel channel) {
        return InviteMessageMerger.merge(channel.defaults);
    }
}
