/*
 * Authenticates the SDK with the backend and writes the returned profile into local state. resolve
 * sends one all-in-one request carrying profile data and any pending app open, then processes
 * referral data and invite channels. reauthenticate and resolveAttribution send a plain
 * authenticate request built from given or freshly created attribution info. Both request loops
 * clear stored credentials and retry when the error is INVALID_PASSWORD, and return on success or
 * any other error. A successful response goes to LocalStorage, KeyValueStorage, the user and
 * session stores, the session tracker, the push registrar and the purchase config.
 */
package im.getsocial.sdk.internal.session.lifecycle;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.PrivateUserBridge;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.config.HadesApi;
import im.getsocial.sdk.internal.core.DeviceSettings;
import im.getsocial.sdk.internal.core.SessionStore;
import im.getsocial.sdk.internal.config.SdkSettings;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.core.storage.LocalStorage;
import im.getsocial.sdk.internal.core.storage.KeyValueStorage;
import im.getsocial.sdk.internal.analytics.session.SessionTracker;
import im.getsocial.sdk.internal.session.model.SessionInitRequest;
import im.getsocial.sdk.iap.internal.config.PurchaseConfig;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;
import im.getsocial.sdk.invites.internal.attribution.PendingAppOpen;
import im.getsocial.sdk.notifications.internal.push.PushRegistrar;
import im.getsocial.sdk.profile.internal.factory.AttributionInfoFactory;
import im.getsocial.sdk.profile.model.AttributionInfo;
import im.getsocial.sdk.profile.model.ProfileData;
import im.getsocial.sdk.profile.model.ProfileRecord;
import im.getsocial.sdk.profile.session.UserSessionStore;

public final class SessionInitUseCase extends BaseAsyncAction
{
    @Inject
    SdkSettings settings;
    @Inject
    HadesApi hadesApi;
    @Inject
    LocalStorage storage;
    @Inject
    PurchaseConfig purchaseConfig;
    @Inject
    ReferralAcquisition referralAcquisition;
    @Inject
    DeviceSettings deviceSettings;
    @Inject
    KeyValueStorage keyValueStorage;
    @Inject
    UserSessionStore userSessionStore;
    @Inject
    SessionTracker sessionTracker;
    @Inject
    PushRegistrar pushRegistrar;
    @Inject
    SessionStore sessionStore;

    public SessionInitUseCase()
    {
        // Fields are injected at construction, so an instance can be used as soon as it is created
        // with new.
        Injector.inject(this);
    }

    private static AttributionInfo createAttributionInfo(String appId)
    {
        // A new factory is created for each call, so each caller gets freshly built attribution
        // info for the given app id.
        return new AttributionInfoFactory().create(appId);
    }

    public final Result reauthenticate()
    {
        final String appId = storage.getAppId();
        if (appId == null)
        {
            // Fails without sending any request when no app id is stored.
            return Result.failure(new GetSocialError(ErrorCode.ILLEGAL_STATE, "Stored AppID is null"));
        }

        return runAttribution(createAttributionInfo(appId));
    }

    public final Result resolveAttribution(AttributionInfo info)
    {
        return runAttribution(info);
    }

    /**
     * Loops until the result succeeds or fails with a code other than 104. Each 104 clears the
     * stored user_id and user_password before the next attempt.
     */
    public final Result resolve(boolean fetchDeferredInviteData)
    {
        while (true)
        {
            final String appId = storage.getAppId();
            if (appId == null)
            {
                return Result.failure(new GetSocialError(ErrorCode.ILLEGAL_STATE, "App ID shouldn't be null"));
            }

            final SessionInitRequest request = new SessionInitRequest();
            // Profile and attribution info are rebuilt on every pass, so a retry after
            // clearUserCredentials builds them again.
            request.profile = createProfileData(appId, createAttributionInfo(appId));
            // The flag is passed through to PendingAppOpen.get, which supplies the request's
            // app-open part.
            request.appOpen = PendingAppOpen.get(fetchDeferredInviteData);

            final Result result = hadesApi.authenticateSdkAllInOne(request)
                .then((response) -> {
                    final ProfileRecord profile = response.profile;

                    // The session start comes from settings.getStartTimestamp, not from the
                    // response.
                    applyProfile(profile, settings.getStartTimestamp());
                    // Stores the app id the request was built with, while applyProfile saves the
                    // profile's app id to LocalStorage.
                    storeUser(appId, profile.getUser());
                    referralAcquisition.process(response.referralData);

                    // This is reached only from the response handler, so a failed request leaves
                    // the pending app open in place for the retry.
                    PendingAppOpen.clear();

                    // Invite channels are processed only after the pending app open has been
                    // cleared.
                    referralAcquisition.process(response.inviteChannels);
                });

            // getError() is read only when the result is not a success, because of the short-circuit.
            if (result.isSuccess() || result.getError()
                .getCode() != ErrorCode.INVALID_PASSWORD)
            {
                // Reached on success or on any error code other than INVALID_PASSWORD, and that
                // result is returned unchanged.
                return result;
            }
            // error 104: drop the stored credentials and retry
            clearUserCredentials();
        }
    }

    private Result runAttribution(AttributionInfo info)
    {
        while (true)
        {
            final String appId = storage.getAppId();
            if (appId == null)
            {
                return Result.failure(new GetSocialError(ErrorCode.ILLEGAL_STATE, "App ID shouldn't be null"));
            }

            // This plain authenticate call sends only profile data, with no pending app open and
            // no referral or invite-channel processing.
            final Result result = hadesApi.authenticateSdk(createProfileData(appId, info))
                .then((response) -> {
                    applyProfile(response, settings.getStartTimestamp());
                    storeUser(appId, response.getUser());
                });

            if (result.isSuccess() || result.getError()
                .getCode() != ErrorCode.INVALID_PASSWORD)
            {
                return result;
            }
            // From the second pass on, createProfileData receives null. The request then carries
            // no user id, password, referral data or install referrer.
            info = null;
            // error 104: drop the stored credentials and retry without attribution info
            clearUserCredentials();
        }
    }

    /**
     * A null info leaves the credentials, referralData and installReferrer unset.
     */
    private ProfileData createProfileData(String appId, AttributionInfo info)
    {
        final ProfileData profileData = new ProfileData();
        profileData.appId = appId;
        profileData.deviceSettings = deviceSettings.get();
        // The injected settings object itself is attached, and its start timestamp is also what
        // applyProfile uses.
        profileData.sdkSettings = settings;
        if (info != null)
        {
            profileData.userId = info.getUserId();
            profileData.password = info.getPassword();
            profileData.referralData = info.getReferralData();
            profileData.installReferrer = info.getInstallReferrer();
        }

        return profileData;
    }

    private void applyProfile(ProfileRecord profile, long sessionStartTs)
    {
        storage.saveAppId(profile.getAppId());
        storage.saveAcquisition(profile.getAcquisition());
        storage.saveUploadSettings(profile.getUploadSettings());
        storage.saveSettings(profile.getSettings());
        userSessionStore.updateUser(profile.getUser());
        // The profile's session token becomes the session id for later requests.
        sessionStore.setSessionId(profile.getSessionToken());

        sessionTracker.setSessionStart(sessionStartTs);
        // Registers the push token returned in the profile.
        pushRegistrar.register(profile.getPushToken());

        // Purchase tracking stays off unless the server settings contain track_purchases set to
        // true.
        final boolean shouldTrackPurchase = profile.getSettings()
            .getBoolean("track_purchases", false);
        purchaseConfig.setTrackPurchases(shouldTrackPurchase);
    }

    private void storeUser(String appId, PrivateUser user)
    {
        // These keys are the ones clearUserCredentials removes before a retry.
        keyValueStorage.put("user_id", user.getId());
        keyValueStorage.put("user_password", PrivateUserBridge.getPassword(user));
        keyValueStorage.put("app_id", appId);
    }

    private void clearUserCredentials()
    {
        // Only the two credential keys are removed, and app_id stays stored.
        keyValueStorage.remove("user_id");
        keyValueStorage.remove("user_password");
    }
}
