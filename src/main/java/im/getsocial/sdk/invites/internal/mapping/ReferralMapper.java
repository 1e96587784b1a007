package im.getsocial.sdk.invites.internal.mapping;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.internal.config.DeepLinkData;
import im.getsocial.sdk.internal.model.CreateTokenResponse;
import im.getsocial.sdk.internal.model.Fingerprint;
import im.getsocial.sdk.internal.model.THInviteContent;
import im.getsocial.sdk.internal.model.THInviteProvider;
import im.getsocial.sdk.internal.model.InviteProviders;
import im.getsocial.sdk.internal.model.ReferrerParam;
import im.getsocial.sdk.internal.model.ReferrerSource;
import im.getsocial.sdk.internal.model.THReferralUser;
import im.getsocial.sdk.internal.model.THTokenInfo;
import im.getsocial.sdk.internal.model.THPublicUser;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.internal.util.MapperUtils;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.LocalizableText;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.impl.model.InviteMessage;
import im.getsocial.sdk.invites.internal.channels.ChannelRegistry;
import im.getsocial.sdk.invites.internal.channels.ChannelRegistryImpl;
import im.getsocial.sdk.invites.internal.model.InviteUrl;
import im.getsocial.sdk.invites.referrer.ReferralSource;
import im.getsocial.sdk.user.mapper.UserMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversions between the invite and referral wire structs and the SDK's invite types.
 */
public final class ReferralMapper {

    private ReferralMapper() {
    }

    /**
     * The device data a deferred deep link is matched by; null for none.
     */
    public static Fingerprint toFingerprint(DeepLinkData link) {
        return link;
    }

    /**
     * The referrers found, keyed by source and by parameter as the wire wants them. The parameter
     * keys are ReferrerParam names (see ReferrerKeys); other keys and null values are left out.
     * Null gives null.
     */
    public static Map<ReferrerSource, Map<ReferrerParam, String>> toSourceData(Map<ReferralSource, Map<String, String>> sources) {
        if (sources == null) {
            return null;
        }
        final Map<ReferrerSource, Map<ReferrerParam, String>> result = new HashMap<>();
        for (Map.Entry<ReferralSource, Map<String, String>> source : sources.entrySet()) {
            final Map<ReferrerParam, String> params = new HashMap<>();
            if (source.getValue() != null) {
                for (Map.Entry<String, String> param : source.getValue().entrySet()) {
                    final ReferrerParam key = toReferrerParam(param.getKey());
                    if (key != null && param.getValue() != null) {
                        params.put(key, param.getValue());
                    }
                }
            }
            result.put(ReferrerSource.valueOf(source.getKey().name()), params);
        }
        return result;
    }

    private static ReferrerParam toReferrerParam(String name) {
        for (ReferrerParam param : ReferrerParam.values()) {
            if (param.name().equals(name)) {
                return param;
            }
        }
        return null;
    }

    /**
     * The app's invite channels and its default invite message. Null gives an empty registry.
     */
    public static ChannelRegistry toChannelRegistry(InviteProviders providers) {
        final ChannelRegistry registry = new ChannelRegistryImpl();
        if (providers != null) {
            final List<InviteChannel> channels = new ArrayList<>();
            for (THInviteProvider provider : PropertiesConverter.nullToEmptyList(providers.providers)) {
                channels.add(toInviteChannel(provider));
            }
            registry.update(channels, toInviteMessage(providers.defaultInviteContent));
        }
        return registry;
    }

    static InviteChannel toInviteChannel(THInviteProvider provider) {
        return new InviteChannel(
                provider.providerId,
                new LocalizableText(provider.name).getLocalisedString(),
                provider.iconUrl,
                MapperUtils.toInt(provider.displayOrder),
                MapperUtils.toBoolean(provider.enabled),
                toInviteMessage(provider.inviteContent));
    }

    static InviteMessage toInviteMessage(THInviteContent content) {
        final InviteMessage message = new InviteMessage();
        if (content != null) {
            message.text = content.text == null ? null : new LocalizableText(content.text);
            message.subject = content.subject == null ? null : new LocalizableText(content.subject);
            message.imageUrl = content.imageUrl;
            message.gifUrl = content.gifUrl;
            message.videoUrl = content.videoUrl;
        }
        return message;
    }

    /**
     * The matched invite; null when nothing matched (no reply, or a reply without a token).
     */
    public static ReferralData toReferralData(THTokenInfo tokenInfo) {
        if (tokenInfo == null || tokenInfo.token == null) {
            return null;
        }
        return new ReferralData(
                tokenInfo.token,
                tokenInfo.referrerUserId,
                tokenInfo.provider,
                MapperUtils.toBoolean(tokenInfo.firstMatch),
                MapperUtils.toBoolean(tokenInfo.guaranteedMatch),
                PropertiesConverter.convert(tokenInfo.linkParams),
                PropertiesConverter.convert(tokenInfo.originalData));
    }

    public static InviteUrl toInviteUrl(CreateTokenResponse response) {
        return new InviteUrl(response.url, response.token);
    }

    /**
     * One page of referral users read at offset: its cursor is the next offset, or none when the
     * page came back shorter than the limit.
     */
    public static PagingResult<ReferralUser> toReferralUsers(List<THReferralUser> users, int offset, int limit) {
        final List<ReferralUser> entries = MapperUtils.mapList(users, ReferralMapper::toReferralUser);
        return new PagingResult<>(entries, MapperUtils.toNextCursor(offset, limit, entries.size()));
    }

    static ReferralUser toReferralUser(THReferralUser referralUser) {
        final THPublicUser user = referralUser.user == null ? new THPublicUser() : referralUser.user;
        return new ReferralUser(
                user.id,
                user.displayName,
                user.avatarUrl,
                UserMapper.toIdentityMap(user.identities),
                PropertiesConverter.convert(user.publicProperties),
                toEventDate(referralUser.eventDate),
                referralUser.event,
                PropertiesConverter.convert(referralUser.customData));
    }

    /**
     * The wire sends the event date as seconds since the epoch in a string; the SDK keeps
     * milliseconds. A missing or unreadable date gives 0.
     */
    static long toEventDate(String seconds) {
        if (seconds == null) {
            return 0L;
        }
        try {
            return Long.parseLong(seconds.trim()) * 1000L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
