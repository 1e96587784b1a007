/*
 * Static converters between the SDK's user, profile and query objects and the TH-prefixed request
 * and response models exchanged with the server. Sign-in goes out through toAuthRequest, which
 * embeds app and device details from toSuperProperties. The auth response comes back through
 * toProfileRecord, which builds the session's private user, acquisition map, app info and upload
 * settings. Public users from lookups pass through toUser, toUsers or toUserMap, and user searches
 * are built by toUsersRequest. No state is kept between calls.
 */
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
import im.getsocial.sdk.internal.config.AppInfo;
import im.getsocial.sdk.internal.config.UploadSettings;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.internal.model.ApplicationInfo;
import im.getsocial.sdk.internal.model.THSdkAuthRequest;
import im.getsocial.sdk.internal.model.THSdkAuthResponse;
import im.getsocial.sdk.internal.model.GetUsersRequest;
import im.getsocial.sdk.internal.model.UsersResponse;
import im.getsocial.sdk.internal.model.DeviceOs;
import im.getsocial.sdk.internal.model.THIdentity;
import im.getsocial.sdk.internal.model.THPrivateUser;
import im.getsocial.sdk.internal.model.THPublicUser;
import im.getsocial.sdk.internal.model.SdkRuntime;
import im.getsocial.sdk.internal.model.THSuperProperties;
import im.getsocial.sdk.internal.util.Converter;
import im.getsocial.sdk.profile.model.ProfileData;
import im.getsocial.sdk.profile.model.UserUpdateData;
import im.getsocial.sdk.profile.model.ProfileRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserMapper {

    /**
     * The private constructor blocks instances, since every member is static.
     */
    private UserMapper() {
    }

    /**
     * The session properties are rebuilt from the current SDK settings on every call.
     */
    public static THSdkAuthRequest toAuthRequest(final ProfileData input) {
        THSdkAuthRequest request = new THSdkAuthRequest();
        request.appId = input.appId;
        request.userId = input.userId;
        request.password = input.password;
        // input.sdkSettings must be non-null, because toSuperProperties calls getters on it
        // straight away.
        request.sessionProperties = toSuperProperties(input.sdkSettings);
        return request;
    }

    /**
     * The OS is always ANDROID here, whatever the settings hold.
     */
    public static THSuperProperties toSuperProperties(final SdkSettings input) {
        final THSuperProperties superProperties = new THSuperProperties();
        superProperties.appName = input.getAppName();
        superProperties.appVersionPublic = input.getAppVersion();
        superProperties.appPackageName = input.getAppPackageName();
        // String.valueOf turns the local time into text, so a numeric value such as 1500 goes out
        // as "1500".
        superProperties.localTime = String.valueOf(input.getLocalTime());
        superProperties.sdkRuntime = SdkRuntime.valueOf(input.getSdkRuntime());
        superProperties.sdkRuntimeVersion = input.getSdkRuntimeVersion();
        superProperties.sdkWrapperVersion = input.getSdkWrapperVersion();
        superProperties.sdkVersion = input.getSdkVersion();
        superProperties.deviceManufacturer = input.getDeviceManufacturer();
        superProperties.deviceModel = input.getDeviceModel();
        // Android values fill the idfa, idfv and jailbroken fields: the advertising id here, the
        // device id and the rooted flag below.
        superProperties.deviceIdfa = input.getAdvertisingId();
        superProperties.deviceOs = DeviceOs.ANDROID;
        superProperties.deviceOsVersion = input.getOsVersion();
        superProperties.deviceLanguage = input.getDeviceLanguage();
        superProperties.sdkLanguage = input.getLanguage();
        superProperties.deviceTimezone = input.getTimezone();
        superProperties.deviceNetworkType = input.getNetworkType();
        superProperties.deviceCarrier = input.getCarrierName();
        superProperties.deviceIdfv = input.getDeviceId();
        superProperties.deviceJailbroken = input.isRooted();

        return superProperties;
    }

    /**
     * response.user and response.applicationInfo must both be non-null, since toPrivateUser and
     * the application info lines dereference them unchecked; appPlatformProperties and
     * uploadChunkSize are the only parts checked for null.
     */
    public static ProfileRecord toProfileRecord(final THSdkAuthResponse response, final String appId) {
        final ProfileRecord profile = new ProfileRecord();
        profile.setAppId(appId);
        profile.setSessionToken(response.sessionId);
        // A missing server time gives a timestamp of 0.
        profile.setTimestamp(Converter.orDefault(response.serverTime, 0L));
        profile.setUser(toPrivateUser(response.user));
        profile.setAcquisition(toAcquisition(response.user));
        // Without platform properties the push token is simply not set on the profile.
        if (response.appPlatformProperties != null) {
            profile.setPushToken(response.appPlatformProperties.pushNotificationsSenderId);
        }

        final ApplicationInfo applicationInfo = response.applicationInfo;
        profile.setSettings(Converter.convertSettings(applicationInfo.properties));
        profile.setAppInfo(new AppInfo(appId, applicationInfo.name, applicationInfo.iconUrl));

        // When the response has no upload size limit, 10485760 is used.
        final UploadSettings uploadSettings = new UploadSettings(response.uploadEndpoint, Converter.orDefault(response.uploadFileSizeLimit, 10485760L));
        // Chunk sizes are set only when the response carries them, and each network type falls
        // back to 512000 on its own. For example, wifi 1048576 with lte null gives WIFI 1048576
        // and LTE 512000; the tg field fills the "3G" key.
        if (response.uploadChunkSize != null) {
            uploadSettings.setChunkSize("WIFI", Converter.orDefault(response.uploadChunkSize.wifi, 512000));
            uploadSettings.setChunkSize("LTE", Converter.orDefault(response.uploadChunkSize.lte, 512000));
            uploadSettings.setChunkSize("3G", Converter.orDefault(response.uploadChunkSize.tg, 512000));
            uploadSettings.setChunkSize("OTHER", Converter.orDefault(response.uploadChunkSize.other, 512000));
        }
        profile.setUploadSettings(uploadSettings);
        return profile;
    }

    /**
     * Install date and install provider of the user, where the server reports them.
     */
    static Map<String, String> toAcquisition(final THPrivateUser user) {
        // The result is never null: a null user, or null install fields, leave the map empty or
        // partly filled.
        final Map<String, String> acquisition = new HashMap<>();
        if (user != null && user.installDate != null) {
            acquisition.put("install_date", user.installDate);
        }
        if (user != null && user.installProvider != null) {
            acquisition.put("install_provider", user.installProvider);
        }
        return acquisition;
    }

    /**
     * input must be non-null. The internal properties are applied through PrivateUserBridge after
     * construction, because the constructor takes only the public fields: internal private
     * properties become the user's properties and internal public properties its ban data.
     */
    public static PrivateUser toPrivateUser(final THPrivateUser input) {
        final PrivateUser result = new PrivateUser(
                input.id,
                input.displayName,
                input.avatarUrl,
                toIdentityMap(input.identities),
                PropertiesConverter.convert(input.publicProperties),
                PropertiesConverter.convert(input.privateProperties),
                input.password
        );
        PrivateUserBridge.setProperties(result, input.internalPrivateProperties);
        PrivateUserBridge.setBanData(result, input.internalPublicProperties);
        return result;
    }

    /**
     * Keyed by provider, so with duplicate providers the last entry wins: [(p, 1), (p, 2)] gives
     * {p=2}. A null list gives an empty map.
     */
    public static Map<String, String> toIdentityMap(final List<THIdentity> identities) {
        Map<String, String> result = new HashMap<>();
        if (identities != null) {
            for (final THIdentity identity : identities) {
                result.put(identity.provider, identity.providerId);
            }
        }
        return result;
    }

    /**
     * The identity's provider id fills provider, and its provider user id fills providerId.
     */
    public static THIdentity toTHIdentity(final Identity input) {
        final THIdentity thIdentity = new THIdentity();
        thIdentity.accessToken = input.getAccessToken();
        thIdentity.provider = input.getProviderId();
        thIdentity.providerId = input.getProviderUserId();
        return thIdentity;
    }

    /**
     * Public users read here are built as not verified.
     */
    public static User toUser(final THPublicUser user) {
        return toUser(user, false);
    }

    /**
     * A creator's user carries whether it is verified.
     */
    public static User toUser(final THPublicUser user, final boolean verified) {
        // Unlike toPrivateUser, no private properties or password are taken, and verified comes
        // from the caller.
        final User result = new User(
                user.id,
                user.displayName,
                user.avatarUrl,
                UserMapper.toIdentityMap(user.identities),
                PropertiesConverter.convert(user.publicProperties),
                verified
        );
        // Ban data is read from the internal public properties, as for private users.
        UserBridge.setBanData(result, user.internalPublicProperties);
        return result;
    }

    /**
     * Only the editable profile fields are copied, and id, identities and verified stay unset.
     * The internal public and private properties are copied as well.
     */
    public static THPrivateUser toUserUpdate(final UserUpdateData userUpdate) {
        final THPrivateUser privateUser = new THPrivateUser();
        privateUser.displayName = userUpdate.displayName;
        privateUser.avatarUrl = userUpdate.avatarUrl;
        // Properties are assigned as they are, not passed through PropertiesConverter as on the
        // way in.
        privateUser.publicProperties = userUpdate.publicProperties;
        privateUser.privateProperties = userUpdate.privateProperties;
        privateUser.internalPublicProperties = userUpdate.internalPublicProperties;
        privateUser.internalPrivateProperties = userUpdate.internalPrivateProperties;

        return privateUser;
    }

    /**
     * Reuses the plain query mapping, then adds pagination taken from the PagingQuery.
     */
    public static GetUsersRequest toUsersRequest(final PagingQuery<UsersQuery> usersQuery) {
        final GetUsersRequest request = toUsersRequest(usersQuery.getQuery());
        request.pagination = Converter.toPagination(usersQuery);
        return request;
    }

    public static GetUsersRequest toUsersRequest(final UsersQuery input) {
        final GetUsersRequest request = new GetUsersRequest();
        request.searchTerm = input.getSearchTerm();
        // The followed-by user id is read through CommunitiesAccessor rather than a getter on
        // UsersQuery.
        request.followedByUserId = CommunitiesAccessor.getFollowedByUserId(input);
        return request;
    }

    public static PagingResult<User> toUsers(final UsersResponse response) {
        // UserMapper::toUser resolves to the one-argument overload, so every listed user comes out
        // not verified.
        return Converter.toPagingResult(response.users, response.nextCursor, UserMapper::toUser);
    }


    /**
     * users must be non-null. Keys are kept as given, and each value is mapped as a not-verified
     * user.
     */
    public static Map<String, User> toUserMap(final Map<String, THPublicUser> users) {
        Map<String, User> result = new HashMap<>();
        for (Map.Entry<String, THPublicUser> userEntry : users.entrySet()) {
            result.put(userEntry.getKey(), toUser(userEntry.getValue()));
        }
        return result;
    }
}
