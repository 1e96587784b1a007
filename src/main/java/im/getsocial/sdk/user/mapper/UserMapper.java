package im.getsocial.sdk.user.mapper;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.PrivateUserBridge;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserBridge;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.internal.config.ProfileCounters;
import im.getsocial.sdk.internal.config.ProfileProgress;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.internal.model.ApplicationInfo;
import im.getsocial.sdk.internal.rpc.model.AuthRequest;
import im.getsocial.sdk.internal.rpc.model.AuthResponse;
import im.getsocial.sdk.internal.model.GetUsersRequest;
import im.getsocial.sdk.internal.rpc.model.GetUsersResponse;
import im.getsocial.sdk.internal.rpc.model.Platform;
import im.getsocial.sdk.internal.rpc.model.RpcIdentity;
import im.getsocial.sdk.internal.rpc.model.RpcPrivateUser;
import im.getsocial.sdk.internal.rpc.model.RpcPublicUser;
import im.getsocial.sdk.internal.model.SdkRuntime;
import im.getsocial.sdk.internal.rpc.model.SuperProperties;
import im.getsocial.sdk.internal.util.Converter;
import im.getsocial.sdk.notifications.internal.model.NotificationConfig;
import im.getsocial.sdk.profile.model.ProfileData;
import im.getsocial.sdk.profile.model.ProfileMetrics;
import im.getsocial.sdk.profile.model.ProfileRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static conversions between RPC models and SDK models; the private constructor keeps it from
 * being instantiated.
 */
public final class UserMapper {

    private UserMapper() {
    }

    /**
     * Session properties are passed through as given, while the super properties are rebuilt from
     * the current SDK settings on every call.
     */
    public static AuthRequest toAuthRequest(final ProfileData input) {
        AuthRequest request = new AuthRequest();
        request.appId = input.appId;
        request.userId = input.userId;
        request.password = input.password;
        request.superProperties = toSuperProperties(input.sdkSettings);
        request.sessionProperties = input.sessionProperties;
        return request;
    }

    /**
     * Platform is always ANDROID and vendorId is always null here, whatever the settings hold.
     * getScreenSize() must not return null, or this throws.
     */
    public static SuperProperties toSuperProperties(final SdkSettings input) {
        final SuperProperties superProperties = new SuperProperties();
        superProperties.appId = input.getAppId();
        superProperties.appVersion = input.getAppVersion();
        superProperties.appPackageName = input.getAppPackageName();
        superProperties.appBuildNumber = input.getAppBuildNumber();
        superProperties.sdkRuntime = SdkRuntime.valueOf(input.getSdkRuntime());
        superProperties.sdkRuntimeVersion = input.getCategory();
        superProperties.sdkWrapperVersion = input.getSdkWrapperVersion();
        superProperties.sdkVersion = input.getSdkVersion();
        superProperties.deviceManufacturer = input.getDeviceManufacturer();
        superProperties.deviceModel = input.getDeviceModel();
        superProperties.advertisingId = input.getAdvertisingId();
        superProperties.platform = Platform.ANDROID;
        superProperties.deviceOsVersion = input.getDeviceOsVersion();
        superProperties.locale = input.getLocale();
        superProperties.timezone = input.getTimezone();
        superProperties.connectionType = input.getConnectionType();
        superProperties.carrier = input.getCarrier();
        superProperties.deviceId = input.getDeviceId();
        superProperties.vendorId = null;
        superProperties.screenWidth = input.getScreenSize().getWidth();
        superProperties.screenHeight = input.getScreenSize().getHeight();
        superProperties.screenDensity = input.getScreenDensity();

        return superProperties;
    }

    /**
     * applicationInfo is dereferenced without a check, so the response must carry it; the other
     * optional blocks fall back to defaults.
     */
    public static ProfileRecord toProfileRecord(final AuthResponse response) {
        final ProfileRecord profile = new ProfileRecord();
        profile.setSessionToken(response.sessionToken);
        profile.setSessionData(Converter.convertSessionData(response.sessionData));
        profile.setUser(toPrivateUser(response.user));

        // With no points settings, points are not rendered and the currency name is "", never
        // null.
        final boolean renderPoints = response.pointsSettings != null && Converter.isTrue(response.pointsSettings.renderPoints);
        final String currencyName = response.pointsSettings != null && response.pointsSettings.currencyName != null ? response.pointsSettings.currencyName : "";
        profile.setNotificationConfig(new NotificationConfig(renderPoints, currencyName));

        profile.setSettings(Converter.convertSettings(response.settings));

        final ApplicationInfo counters = response.applicationInfo;
        profile.setProfileCounters(new ProfileCounters(counters.id, counters.name, counters.iconUrl));

        // When the response has no maxUploadSize, 10485760 is used.
        final ProfileProgress progress = new ProfileProgress(response.uploadEndpoint, Converter.orDefault(response.maxUploadSize, 10485760L));
        // Without a chunk-size block, no chunk sizes are set here. With one, each missing entry
        // falls back to 512000 on its own, so a missing lte does not affect wifi.
        if (response.uploadChunkSize != null) {
            progress.setChunkSize("WIFI", Converter.orDefault(response.uploadChunkSize.wifi, 512000));
            progress.setChunkSize("LTE", Converter.orDefault(response.uploadChunkSize.lte, 512000));
            progress.setChunkSize("3G", Converter.orDefault(response.uploadChunkSize.threeG, 512000));
            progress.setChunkSize("OTHER", Converter.orDefault(response.uploadChunkSize.other, 512000));
        }
        profile.setProfileProgress(progress);
        return profile;
    }

    /**
     * Both property maps go through PropertiesConverter, and the internal properties are attached
     * afterwards through the bridge.
     */
    public static PrivateUser toPrivateUser(final RpcPrivateUser input) {
        final PrivateUser result = new PrivateUser(
                input.id,
                input.displayName,
                input.avatarUrl,
                toIdentityMap(input.identities),
                PropertiesConverter.convert(input.publicProperties),
                PropertiesConverter.convert(input.privateProperties),
                input.verified
        );
        PrivateUserBridge.setInternalPrivateProperties(result, input.internalPrivateProperties);
        PrivateUserBridge.setInternalPublicProperties((User) result, input.internalPublicProperties);
        return result;
    }

    /**
     * Always returns a new non-null map, which is empty for a null list. If a provider appears
     * twice, the later entry's user id wins.
     */
    public static Map<String, String> toIdentityMap(final List<RpcIdentity> identities) {
        Map<String, String> result = new HashMap<>();
        if (identities != null) {
            for (final RpcIdentity identity : identities) {
                result.put(identity.providerId, identity.providerUserId);
            }
        }
        return result;
    }

    /**
     * Copies the access token too, so the result carries the identity's credential.
     */
    public static RpcIdentity toIdentity2(final Identity input) {
        final RpcIdentity identity2 = new RpcIdentity();
        identity2.accessToken = input.getAccessToken();
        identity2.providerId = input.getProviderId();
        identity2.providerUserId = input.getProviderUserId();
        return identity2;
    }

    /**
     * Public users are always built with false in the slot where toPrivateUser passes
     * input.verified.
     */
    public static User toUser(final RpcPublicUser user) {
        final User result = new User(
                user.id,
                user.displayName,
                user.avatarUrl,
                UserMapper.toIdentityMap(user.identities),
                PropertiesConverter.convert(user.publicProperties),
                false
        );
        UserBridge.setInternalPublicProperties(result, user.internalPublicProperties);
        return result;
    }

    /**
     * Only the editable profile fields are copied, and id, identities and verified stay unset.
     * dailyActive and monthlyActive are mapped to the internal public and private properties.
     */
    public static RpcPrivateUser toPrivateUser2(final ProfileMetrics metrics) {
        final RpcPrivateUser privateUser2 = new RpcPrivateUser();
        privateUser2.displayName = metrics.displayName;
        privateUser2.avatarUrl = metrics.avatarUrl;
        privateUser2.publicProperties = metrics.publicProperties;
        privateUser2.privateProperties = metrics.privateProperties;
        privateUser2.internalPublicProperties = metrics.dailyActive;
        privateUser2.internalPrivateProperties = metrics.monthlyActive;

        return privateUser2;
    }

    /**
     * The query is converted first because that overload creates the request; pagination is then
     * set on that same object.
     */
    public static GetUsersRequest toGetUsersRequest(final PagingQuery<UsersQuery> usersQuery) {
        final GetUsersRequest request = toGetUsersRequest(usersQuery.getQuery());
        request.pagination = Converter.toPagination(usersQuery);
        return request;
    }

    public static GetUsersRequest toGetUsersRequest(final UsersQuery input) {
        final GetUsersRequest request = new GetUsersRequest();
        request.searchTerm = input.getSearchTerm();
        request.queryOptions = CommunitiesAccessor.getQueryOptions(input);
        return request;
    }

    /**
     * Each user in the page goes through toUser, and the cursor is passed on unchanged.
     */
    public static PagingResult<User> toPagingResult(final GetUsersResponse response) {
        return Converter.toPagingResult(response.users, response.nextCursor, UserMapper::toUser);
    }


    /**
     * Unlike toIdentityMap, a null map is not handled here and throws. Keys are kept as they are.
     */
    public static Map<String, User> toUserMap(final Map<String, RpcPublicUser> users) {
        Map<String, User> result = new HashMap<>();
        for (Map.Entry<String, RpcPublicUser> userEntry : users.entrySet()) {
            result.put(userEntry.getKey(), toUser(userEntry.getValue()));
        }
        return result;
    }
}
