/*
 * Returns the invite channels that can be offered on this device. It keeps each registry channel
 * that is enabled and whose channel handler reports it available for the device, then sorts the
 * kept channels by display order.
 */
package im.getsocial.sdk.invites.impl.usecases;

import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AvailableChannelsProvider implements Checkable<List<InviteChannel>>
{
    @Inject
    ReferralAcquisition referralAcquisition;

    public AvailableChannelsProvider()
    {
        Injector.inject(this);
    }

    /**
     * Returns a list of all enabled invite channels that are available on the device
     *
     * @return invite channels
     */
    @Override
    public final List<InviteChannel> call()
    {
        // The registry list is only read; filtering goes into a new list, so sorting never
        // reorders the registry's own list.
        List<InviteChannel> channels = referralAcquisition.getChannelRegistry().getChannels();
        List<InviteChannel> result = new ArrayList<>();
        for (InviteChannel channel : channels) {
            // The enabled flag is checked first, so the handler lookup and the device check run
            // only for enabled channels.
            if (channel.isEnabled()
                    && referralAcquisition.getChannelHandler(channel.getChannelId()).isAvailableForDevice(channel)) {
                result.add(channel);
            }
        }
        Collections.sort(result, InviteChannel.INVITE_CHANNELS_COMPARATOR_BASED_ON_DISPLAY_ORDER);
        return result;
    }
}
