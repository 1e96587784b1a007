package im.getsocial.sdk.invites.channels.facebookstories.attribution;

import im.getsocial.sdk.internal.errors.InviteException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the share link of a built-in channel: the channel's share address with the referral URL
 * in it. Opening that link lets the channel's app or site share the referral URL.
 */
public final class ShareLinkBuilder {

    private static final Map<String, String> SHARE_LINKS = new HashMap<>();

    static {
        SHARE_LINKS.put("email", "mailto:?body=%s");
        SHARE_LINKS.put("sms", "sms:?body=%s");
        SHARE_LINKS.put("facebook", "https://www.facebook.com/sharer/sharer.php?u=%s");
        SHARE_LINKS.put("twitter", "https://twitter.com/intent/tweet?url=%s");
        SHARE_LINKS.put("whatsapp", "https://wa.me/?text=%s");
        SHARE_LINKS.put("telegram", "https://t.me/share/url?url=%s");
        SHARE_LINKS.put("viber", "viber://forward?text=%s");
        SHARE_LINKS.put("vk", "https://vk.com/share.php?url=%s");
        SHARE_LINKS.put("line", "https://line.me/R/msg/text/?%s");
        SHARE_LINKS.put("facebookmessenger", "fb-messenger://share?link=%s");
    }

    private final String channelId;

    public ShareLinkBuilder(String channelId) {
        this.channelId = channelId;
    }

    /**
     * @throws InviteException when the channel has no share link (it needs a registered plugin) or
     *                         there is no referral URL.
     */
    public String buildLink(String referralUrl) throws InviteException {
        String template = channelId == null ? null : SHARE_LINKS.get(channelId.toLowerCase(Locale.ROOT));
        if (template == null) {
            throw new InviteException("Invite channel `" + channelId + "' has no built-in share link, register a plugin for it.");
        }
        if (referralUrl == null) {
            throw new InviteException("No referral URL to share.");
        }
        try {
            return String.format(template, URLEncoder.encode(referralUrl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new InviteException(e.getMessage());
        }
    }
}
