/*
 * Holds the app's invite channels and default invite message in two volatile fields that update
 * replaces whole, so other threads read a complete value of each field. Both fields start empty
 * rather than null, and update stores an unmodifiable copy of the caller's list.
 */
package im.getsocial.sdk.invites.internal.channels;

import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.impl.model.InviteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChannelRegistryImpl implements ChannelRegistry {

    private volatile List<InviteChannel> channels = Collections.emptyList();
    private volatile InviteMessage defaults = new InviteMessage();

    @Override
    public List<InviteChannel> getChannels() {
        return channels;
    }

    @Override
    public InviteChannel getChannel(String channelId) {
        // A linear scan that returns the first channel whose id matches regardless of case, so
        // "Facebook" finds a channel listed as "facebook".
        for (InviteChannel channel : channels) {
            if (channel.getChannelId().equalsIgnoreCase(channelId)) {
                return channel;
            }
        }
        return null;
    }

    @Override
    public InviteMessage getDefaults() {
        return defaults;
    }

    /**
     * Replaces the channels and defaults; a null list clears the channels, null defaults give an
     * empty message.
     */
    @Override
    public void update(List<InviteChannel> channels, InviteMessage defaults) {
        // Copying means later changes to the caller's list do not reach the registry.
        this.channels = channels == null ? Collections.<InviteChannel>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(channels));
        this.defaults = defaults == null ? new InviteMessage() : defaults;
    }
}
