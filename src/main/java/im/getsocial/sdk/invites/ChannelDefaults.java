package im.getsocial.sdk.invites;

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
        final InviteMessage copy = new InviteMessage();
        final InviteMessage defaults = channel.defaults;
        if (defaults != null) {
            copy.text = defaults.text;
            copy.subject = defaults.subject;
            copy.imageUrl = defaults.imageUrl;
            copy.gifUrl = defaults.gifUrl;
            copy.videoUrl = defaults.videoUrl;
            copy.imageBytes = defaults.imageBytes;
            copy.videoBytes = defaults.videoBytes;
        }
        return copy;
    }
}
