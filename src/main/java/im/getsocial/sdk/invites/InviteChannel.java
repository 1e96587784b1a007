package im.getsocial.sdk.invites;

import im.getsocial.sdk.invites.impl.model.InviteMessage;

import java.util.Comparator;

/**
 * A channel invites can be sent through (e.g. a messenger or email), as the app is configured.
 */
public final class InviteChannel {
    /**
     * Orders channels by their display order, lowest first.
     */
    public static final Comparator<InviteChannel> INVITE_CHANNELS_COMPARATOR_BASED_ON_DISPLAY_ORDER = new Comparator<InviteChannel>() {
        @Override
        public int compare(InviteChannel first, InviteChannel second) {
            return first.displayOrder < second.displayOrder ? -1 : (first.displayOrder == second.displayOrder ? 0 : 1);
        }
    };

    private final String channelId;
    private final String name;
    private final String iconImageUrl;
    private final int displayOrder;
    private final boolean enabled;
    /**
     * The channel's own invite texts and media, read through ChannelDefaults.
     */
    final InviteMessage defaults;

    public InviteChannel(String channelId, String name, String iconImageUrl, int displayOrder, boolean enabled, InviteMessage defaults) {
        this.channelId = channelId;
        this.name = name;
        this.iconImageUrl = iconImageUrl;
        this.displayOrder = displayOrder;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String toString() {
        return "InviteChannel{channelId='" + channelId + "', name='" + name + "', displayOrder=" + displayOrder + ", enabled=" + enabled + "}";
    }
}
