/*
 * Wraps each remote operation of the SDK in one shared call pipeline. Public methods map SDK
 * queries and content to a wire request, give call() an anonymous Call that invokes one InviteApi
 * method, and convert the reply with Task.map. call() first fails on no connection or, outside the
 * two authentication calls, on an uninitialized SDK. It then gets a client from ClientFactory,
 * runs a Runnable that writes the SessionStore session id into the request, invokes the client and
 * closes it. A server error mapped to SDK_NOT_INITIALIZED triggers one reauthentication and one
 * retry. Operations without a result use VoidCall and return a Result.
 */
package im.getsocial.sdk.internal.config;

import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.mapping.CommunitiesMapper;
import im.getsocial.sdk.iap.convert.PurchaseMapper;
import im.getsocial.sdk.iap.internal.model.PurchaseQuery;
import im.getsocial.sdk.iap.internal.model.PurchaseResponse;
import im.getsocial.sdk.internal.Result;
import im.getsocial.sdk.internal.Task;
import im.getsocial.sdk.internal.convert.EventConverter;
import im.getsocial.sdk.internal.analytics.model.EventSource;
import im.getsocial.sdk.internal.errors.ErrorMapper;
import im.getsocial.sdk.internal.config.hades.client.ClientFactory;
import im.getsocial.sdk.internal.config.hades.errors.ApiErrorMapper;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.log.Logger;
import im.getsocial.sdk.internal.core.log.LoggerFactory;
import im.getsocial.sdk.internal.core.init.NetworkState;
import im.getsocial.sdk.internal.core.SessionStore;
import im.getsocial.sdk.internal.util.LogSanitizer;
import im.getsocial.sdk.internal.model.AddFriendsRequest;
import im.getsocial.sdk.internal.model.AddFriendsResponse;
import im.getsocial.sdk.internal.model.THAnalyticsBaseEvent;
import im.getsocial.sdk.internal.model.AreFriendsRequest;
import im.getsocial.sdk.internal.model.AreFriendsResponse;
import im.getsocial.sdk.internal.model.ClaimPromoCodeRequest;
import im.getsocial.sdk.internal.model.ClaimPromoCodeResponse;
import im.getsocial.sdk.internal.model.CreateActivityRequest;
import im.getsocial.sdk.internal.model.CreateActivityResponse;
import im.getsocial.sdk.internal.model.PromoCodeRequest;
import im.getsocial.sdk.internal.model.CreatePromoCodeResponse;
import im.getsocial.sdk.internal.model.CreateReactionRequest;
import im.getsocial.sdk.internal.model.CreateTokenRequest;
import im.getsocial.sdk.internal.model.CreateTokenResponse;
import im.getsocial.sdk.internal.model.DeleteActivitiesRequest;
import im.getsocial.sdk.internal.model.DeleteReactionRequest;
import im.getsocial.sdk.internal.model.DeviceOs;
import im.getsocial.sdk.internal.model.Entity;
import im.getsocial.sdk.internal.model.EntityType;
import im.getsocial.sdk.internal.model.ErrorResponse;
import im.getsocial.sdk.internal.model.FindTagsRequest;
import im.getsocial.sdk.internal.model.FindTagsResponse;
import im.getsocial.sdk.internal.model.FollowEntitiesRequest;
import im.getsocial.sdk.internal.model.FollowEntitiesResponse;
import im.getsocial.sdk.internal.model.GetActivitiesV2Request;
import im.getsocial.sdk.internal.model.GetActivitiesV2Response;
import im.getsocial.sdk.internal.model.GetActivityByIDRequest;
import im.getsocial.sdk.internal.model.GetActivityByIDResponse;
import im.getsocial.sdk.internal.model.GetAnnouncementsRequest;
import im.getsocial.sdk.internal.model.GetAnnouncementsResponse;
import im.getsocial.sdk.internal.model.GetEntityFollowersRequest;
import im.getsocial.sdk.internal.model.GetEntityFollowersResponse;
import im.getsocial.sdk.internal.model.GetFriendsRequest;
import im.getsocial.sdk.internal.model.GetFriendsResponse;
import im.getsocial.sdk.internal.model.GetNotificationsRequest;
import im.getsocial.sdk.internal.model.GetNotificationsResponse;
import im.getsocial.sdk.internal.model.GetPromoCodeRequest;
import im.getsocial.sdk.internal.model.GetPromoCodeResponse;
import im.getsocial.sdk.internal.model.GetReactionsRequest;
import im.getsocial.sdk.internal.model.GetSuggestedFriendsRequest;
import im.getsocial.sdk.internal.model.GetSuggestedFriendsResponse;
import im.getsocial.sdk.internal.model.GetTopicRequest;
import im.getsocial.sdk.internal.model.GetTopicResponse;
import im.getsocial.sdk.internal.model.GetTopicsRequest;
import im.getsocial.sdk.internal.model.GetTopicsResponse;
import im.getsocial.sdk.internal.model.GetUsersRequest;
import im.getsocial.sdk.internal.model.GetUsersRequestById;
import im.getsocial.sdk.internal.model.GetUsersResponseById;
import im.getsocial.sdk.internal.model.THIdentity;
import im.getsocial.sdk.internal.model.InviteApi;
import im.getsocial.sdk.internal.model.IsFollowingRequest;
import im.getsocial.sdk.internal.model.IsFollowingResponse;
import im.getsocial.sdk.internal.model.NotificationsSetStatusParams;
import im.getsocial.sdk.internal.model.Pagination;
import im.getsocial.sdk.internal.model.THPrivateUser;
import im.getsocial.sdk.internal.model.ProcessAppOpenRequest;
import im.getsocial.sdk.internal.model.PushTarget;
import im.getsocial.sdk.internal.model.ReactionsResponse;
import im.getsocial.sdk.internal.model.Receipt;
import im.getsocial.sdk.internal.model.RemoveFriendsRequest;
import im.getsocial.sdk.internal.model.RemoveFriendsResponse;
import im.getsocial.sdk.internal.model.ReportEntityV2Request;
import im.getsocial.sdk.internal.model.ReportReason;
import im.getsocial.sdk.internal.model.SendNotificationRequest;
import im.getsocial.sdk.internal.model.THSdkAuthRequest;
import im.getsocial.sdk.internal.model.THSdkAuthRequestAllInOne;
import im.getsocial.sdk.internal.model.THSdkAuthResponse;
import im.getsocial.sdk.internal.model.THSdkAuthResponseAllInOne;
import im.getsocial.sdk.internal.model.THSuperProperties;
import im.getsocial.sdk.internal.model.THTokenInfo;
import im.getsocial.sdk.internal.model.TrackLatencyRequest;
import im.getsocial.sdk.internal.model.UnfollowEntitiesRequest;
import im.getsocial.sdk.internal.model.UnfollowEntitiesResponse;
import im.getsocial.sdk.internal.model.UpdateActivityRequest;
import im.getsocial.sdk.internal.model.UpdateActivityResponse;
import im.getsocial.sdk.internal.model.UsersResponse;
import im.getsocial.sdk.internal.session.model.SessionInitRequest;
import im.getsocial.sdk.internal.session.model.SessionInitResponse;
import im.getsocial.sdk.internal.session.lifecycle.SessionInitUseCase;
import im.getsocial.sdk.internal.util.MapperUtils;
import im.getsocial.sdk.invites.LinkParams;
import im.getsocial.sdk.invites.ReferralData;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.invites.internal.mapping.ReferralMapper;
import im.getsocial.sdk.invites.internal.model.InviteUrl;
import im.getsocial.sdk.invites.referrer.ReferralSource;
import im.getsocial.sdk.notifications.Notification;
import im.getsocial.sdk.notifications.NotificationsQuery;
import im.getsocial.sdk.notifications.SendNotificationTarget;
import im.getsocial.sdk.notifications.mapping.NotificationMapper;
import im.getsocial.sdk.notifications.internal.model.NotificationContentData;
import im.getsocial.sdk.promocodes.PromoCode;
import im.getsocial.sdk.promocodes.PromoCodeContent;
import im.getsocial.sdk.promocodes.conversion.PromoCodeMapper;
import im.getsocial.sdk.user.mapper.UserMapper;
import im.getsocial.sdk.profile.model.ProfileData;
import im.getsocial.sdk.profile.model.UserUpdateData;
import im.getsocial.sdk.profile.model.ProfileRecord;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no per-call state in fields. Every request object is created inside its public method and
 * captured by the anonymous Call and Runnable classes, so concurrent calls do not share request
 * objects. The four injected collaborators are the only state shared between calls.
 */
public class HadesApi {
    private static final Logger LOG = LoggerFactory.getLogger(HadesApi.class);

    /**
     * Used as the updateInput step by methods that pass the session id to the client as its own
     * argument inside the Call. Nothing has to be written into a request object before invocation,
     * so the step does nothing. Methods that stamp sessionId into a request object pass their own
     * Runnable instead.
     */
    private static final Runnable NO_OP = () -> {
    };
    /**
     * Function labels that may run before InitState reports initialization, because they are the
     * calls that establish the session. The same set also decides which logged arguments and
     * responses go through LogSanitizer. The check compares the label string given to call(), so
     * renaming the label in a public method drops both the exemption and the sanitizing.
     */
    private static final Set<String> SESSION_EXEMPT_CALLS = new HashSet<String>(Arrays.asList("authenticateSdk", "authenticateSdkAllInOne"));

    /**
     * Creates a new InviteApi client for each call and receives the call's function label. call()
     * closes the client afterwards when it implements Closeable.
     */
    private final ClientFactory clientFactory;
    /**
     * The session id is read from here when the call runs, not when the request object is built. A
     * retry after reauthentication therefore reads the session id again instead of reusing the
     * value from the first attempt.
     */
    private final SessionStore sessionHolder;
    /**
     * Checked before any other step. When it reports no connection, the call fails at once with
     * NO_INTERNET and no client is created.
     */
    private final NetworkState internetChecker;
    /**
     * Gates every call whose label is outside SESSION_EXEMPT_CALLS. When it reports the SDK as not
     * initialized, those calls fail with SDK_NOT_INITIALIZED before a client is created.
     */
    private final InitState initState;

    /**
     * Created by the injection framework. The four dependencies are stored as given and no other
     * code in this class reassigns them.
     */
    @Inject
    HadesApi(ClientFactory clientFactory,
             SessionStore sessionHolder,
             NetworkState internetChecker,
             InitState initState) {
        this.clientFactory = clientFactory;
        this.sessionHolder = sessionHolder;
        this.internetChecker = internetChecker;
        this.initState = initState;
    }

    /**
     * Authenticates with the given profile and converts the reply into a ProfileRecord. The appId
     * comes from the input profile, not from the response. The label is in SESSION_EXEMPT_CALLS,
     * so this call works before initialization and its logged request and response are sanitized.
     * It passes NO_OP because no session id is written into this request.
     */
    public final Task<ProfileRecord> authenticateSdk(final ProfileData profile) {
        final THSdkAuthRequest request = UserMapper.toAuthRequest(profile);
        return call(NO_OP, new Call<THSdkAuthResponse>() {
            @Override
            public THSdkAuthResponse call(InviteApi client) {
                return client.authenticateSdk(request);
            }
        }, "authenticateSdk", "request: " + request).map(new Task.Mapper<THSdkAuthResponse, ProfileRecord>() {
            @Override
            public ProfileRecord map(THSdkAuthResponse result) {
                // profile is final because this anonymous mapper captures it to read appId after
                // the remote call has returned.
                return UserMapper.toProfileRecord(result, profile.appId);
            }
        });
    }

    /**
     * Combines SDK authentication and app-open processing into one round trip. It builds the auth
     * request from the profile, and builds a ProcessAppOpenRequest from the same four app-open
     * fields that processAppOpen sets one by one. The single reply is split into a
     * SessionInitResponse with profile, invite channels and referral data. This is the only label
     * that call() treats as a latency call.
     */
    public final Task<SessionInitResponse> authenticateSdkAllInOne(final SessionInitRequest sessionInitRequest) {
        final THSdkAuthRequestAllInOne request = new THSdkAuthRequestAllInOne();
        request.sdkAuthRequest = UserMapper.toAuthRequest(sessionInitRequest.profile);
        final ProcessAppOpenRequest appOpenRequest = new ProcessAppOpenRequest();
        // The deep link becomes the fingerprint, and the referrer sources keyed by ReferralSource
        // become the request's referrer data, through the same ReferralMapper helpers that
        // processAppOpen uses.
        appOpenRequest.fingerprint = ReferralMapper.toFingerprint(sessionInitRequest.appOpen.link);
        appOpenRequest.isNewInstall = sessionInitRequest.appOpen.firstLaunch;
        appOpenRequest.referrerData = ReferralMapper.toSourceData(sessionInitRequest.appOpen.sources);
        // The app-open custom data is sent in the deviceInfo field without changes.
        appOpenRequest.deviceInfo = sessionInitRequest.appOpen.customData;
        request.processAppOpenRequest = appOpenRequest;

        return call(NO_OP, new Call<THSdkAuthResponseAllInOne>() {
            @Override
            public THSdkAuthResponseAllInOne call(InviteApi client) {
                return client.authenticateSdkAllInOne(request);
            }
        }, "authenticateSdkAllInOne", "request: " + request).map(new Task.Mapper<THSdkAuthResponseAllInOne, SessionInitResponse>() {
            @Override
            public SessionInitResponse map(THSdkAuthResponseAllInOne result) {
                // For a latency call, call() logs only the timing on success and not the response.
                // That is why the three parts of the reply are logged here, with the auth part
                // passed through LogSanitizer first.
                LOG.debug("[HADES] Call `%s` response:", "authenticateSdkAllInOne");
                LOG.debug("[HADES] AuthResponse: `%s`", LogSanitizer.sanitize(result.sdkAuthResponse));
                LOG.debug("[HADES] ReferralData: `%s`", result.tokenInfo);
                LOG.debug("[HADES] InviteChannels: `%s`", result.inviteProviders);
                final SessionInitResponse response = new SessionInitResponse();
                // As in authenticateSdk, the appId comes from the caller's request profile. The
                // auth part of the reply does not provide it.
                response.profile = UserMapper.toProfileRecord(result.sdkAuthResponse, sessionInitRequest.profile.appId);
                // The invite providers returned by the server are turned into the channel registry
                // stored in the session response.
                response.inviteChannels = ReferralMapper.toChannelRegistry(result.inviteProviders);
                response.referralData = ReferralMapper.toReferralData(result.tokenInfo);
                return response;
            }
        });
    }

    /**
     * Reports an app open for a session that is already running and returns the referral data that
     * ReferralMapper decodes from the server's token info. The session id is passed to the client
     * as an argument inside the Call, so NO_OP is enough. Unlike the all-in-one variant, this
     * label is not exempt and needs an initialized SDK.
     */
    public final Task<ReferralData> processAppOpen(DeepLinkData link,
                                                   boolean firstLaunch,
                                                   Map<ReferralSource, Map<String, String>> sources,
                                                   Map<String, String> customData) {
        final ProcessAppOpenRequest request = new ProcessAppOpenRequest();
        request.fingerprint = ReferralMapper.toFingerprint(link);
        request.isNewInstall = firstLaunch;
        request.referrerData = ReferralMapper.toSourceData(sources);
        request.deviceInfo = customData;
        return call(NO_OP, new Call<THTokenInfo>() {
            @Override
            public THTokenInfo call(InviteApi client) {
                // sessionHolder is read here at invocation time, so a retry after reauthentication
                // sends the session id that is current at that moment.
                return client.processAppOpen(sessionHolder.getSessionId(), request);
            }
        }, "processAppOpen", "request: " + request).map(new Task.Mapper<THTokenInfo, ReferralData>() {
            @Override
            public ReferralData map(THTokenInfo result) {
                return ReferralMapper.toReferralData(result);
            }
        });
    }

    /**
     * Requests an invite URL. The invitation token is sent in the request's providerId field, and
     * link parameters become string values through LinkParams.
     */
    public final Task<InviteUrl> createInviteUrl(String invitationToken, Map<String, Object> params) {
        final CreateTokenRequest request = new CreateTokenRequest();
        request.providerId = invitationToken;
        // A null params map leaves linkParams null. Any non-null map, including an empty one, is
        // converted.
        request.linkParams = params == null ? null : LinkParams.getStringValues(params);

        return call(NO_OP, new Call<CreateTokenResponse>() {
            @Override
            public CreateTokenResponse call(InviteApi client) {
                return client.createInviteUrl(sessionHolder.getSessionId(), request);
            }
        }, "createInviteUrl", request.toString()).map(new Task.Mapper<CreateTokenResponse, InviteUrl>() {
            @Override
            public InviteUrl map(CreateTokenResponse result) {
                return ReferralMapper.toInviteUrl(result);
            }
        });
    }

    /**
     * Sends the SDK settings to the server as super properties of the current session. It returns
     * a Result, which the VoidCall overload of call() builds from a Task that is already complete.
     */
    public final Result updateSession(SdkSettings settings) {
        // The same settings-to-properties conversion is used by trackAnalyticsEvents, so both
        // calls send identical super properties for the same settings.
        final THSuperProperties request = UserMapper.toSuperProperties(settings);
        return call(NO_OP, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.updateSession(sessionHolder.getSessionId(), request);
            }
        }, "updateSession", "properties: " + request);
    }

    /**
     * Sends the user update and returns the updated user as the server reports it.
     */
    public final Task<PrivateUser> updateUser(UserUpdateData userUpdateData) {
        // The update goes out as a THPrivateUser, and the server's reply has the same type. call()
        // therefore sanitizes the logged response by its type, whatever the label is.
        final THPrivateUser userUpdate = UserMapper.toUserUpdate(userUpdateData);
        return call(NO_OP, new Call<THPrivateUser>() {
            @Override
            public THPrivateUser call(InviteApi client) {
                // The server's copy of the user is returned, not the data that was sent, so the
                // caller sees any fields the server changed or filled in.
                return client.updateUser(sessionHolder.getSessionId(), userUpdate);
            }
        }, "updateUser", "userUpdate: " + userUpdate).map(new Task.Mapper<THPrivateUser, PrivateUser>() {
            @Override
            public PrivateUser map(THPrivateUser result) {
                return UserMapper.toPrivateUser(result);
            }
        });
    }

    /**
     * Its arguments are sanitized in the log like the authentication calls, and the returned
     * THPrivateUser is sanitized too.
     */
    public final Task<PrivateUser> addIdentity(Identity identity) {
        // Converts the SDK Identity to the wire THIdentity before any checks run. The conversion
        // therefore happens even when call() later fails for lack of connection.
        final THIdentity thIdentity = UserMapper.toTHIdentity(identity);
        // The label passed below must stay exactly "addIdentity", because call() chooses argument
        // sanitizing by comparing against that string.
        return call(NO_OP, new Call<THPrivateUser>() {
            @Override
            public THPrivateUser call(InviteApi client) {
                return client.addIdentity(sessionHolder.getSessionId(), thIdentity);
            }
        }, "addIdentity", "identity: " + thIdentity).map(new Task.Mapper<THPrivateUser, PrivateUser>() {
            @Override
            public PrivateUser map(THPrivateUser result) {
                return UserMapper.toPrivateUser(result);
            }
        });
    }

    /**
     * Asks the server to drop an identity, giving only the provider id, and returns the updated
     * private user from the reply.
     */
    public final Task<PrivateUser> removeIdentity(String providerId) {
        final THIdentity thIdentity = new THIdentity();
        // Provider is the only THIdentity field set, so the logged argument string contains the
        // provider and no other identity data.
        thIdentity.provider = providerId;
        // The reply is a THPrivateUser, so call() sanitizes the logged response by type, as it
        // does for the other methods that return a private user.
        return call(NO_OP, new Call<THPrivateUser>() {
            @Override
            public THPrivateUser call(InviteApi client) {
                return client.removeIdentity(sessionHolder.getSessionId(), thIdentity);
            }
        }, "removeIdentity", "identity: " + thIdentity).map(new Task.Mapper<THPrivateUser, PrivateUser>() {
            @Override
            public PrivateUser map(THPrivateUser result) {
                return UserMapper.toPrivateUser(result);
            }
        });
    }

    /**
     * Arguments and the returned THPrivateUser are both sanitized in the log.
     */
    public final Task<PrivateUser> getPrivateUserByIdentity(Identity identity) {
        // Looks up the private user that owns the given identity. Like "addIdentity", the label is
        // matched as a string in call() to decide argument sanitizing, so it must not be renamed
        // without updating that check.
        final THIdentity thIdentity = UserMapper.toTHIdentity(identity);
        return call(NO_OP, new Call<THPrivateUser>() {
            @Override
            public THPrivateUser call(InviteApi client) {
                return client.getPrivateUserByIdentity(sessionHolder.getSessionId(), thIdentity);
            }
        }, "getPrivateUserByIdentity", "identity: " + thIdentity).map(new Task.Mapper<THPrivateUser, PrivateUser>() {
            @Override
            public PrivateUser map(THPrivateUser result) {
                return UserMapper.toPrivateUser(result);
            }
        });
    }

    /**
     * Registers referrerId as the referrer for the named event, with optional custom data. It
     * returns only success or failure.
     */
    public final Result setReferrer(final UserId referrerId, final String event, final Map<String, String> customData) {
        // The debug string uses the UserId's own toString, because the raw id is extracted only
        // later, inside the Call.
        String debugInfo = "referrerId: " + referrerId + ", event: " + event + ", customData: " + customData;
        return call(NO_OP, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                // CommunitiesAccessor.idOf runs inside the Call, after the connection and
                // initialization checks have passed.
                client.setReferrer(sessionHolder.getSessionId(), CommunitiesAccessor.idOf(referrerId), event, customData);
            }
        }, "setReferrer", debugInfo);
    }

    /**
     * Pages through users referred by the current session's user for one event. The string cursor
     * from getNext() is turned into a numeric offset. The offset and limit are captured so that
     * ReferralMapper can build the PagingResult from the raw list together with the paging values
     * that produced it.
     */
    public final Task<PagingResult<ReferralUser>> getReferredUsersV2(PagingQuery<ReferralUsersQuery> pagingQuery) {
        // The offset is worked out once and used both in the debug string and in the request, so
        // the log shows the same offset that is sent.
        final int offset = MapperUtils.toOffset(pagingQuery.getNext());
        String debugInfo = "event=" + pagingQuery.getQuery().getEvent() + ", offset=" + offset + ", limit=" + pagingQuery.getLimit();
        final ReferralUsersQuery query = pagingQuery.getQuery();
        final int limit = pagingQuery.getLimit();
        // The client returns a raw List, so the element type is fixed only inside
        // ReferralMapper.toReferralUsers.
        return call(NO_OP, new Call<List>() {
            @Override
            public List call(InviteApi client) {
                return client.getReferredUsersV2(sessionHolder.getSessionId(), query.getEvent(), offset, limit);
            }
        }, "getReferredUsersV2", debugInfo).map(new Task.Mapper<List, PagingResult<ReferralUser>>() {
            @Override
            public PagingResult<ReferralUser> map(List list) {
                // The mapper gets the same offset and limit that were sent. For example, with
                // offset 20 and limit 10, the mapper sees exactly those values next to the
                // returned list.
                return ReferralMapper.toReferralUsers(list, offset, limit);
            }
        });
    }

    /**
     * Same cursor-to-offset handling and mapping as getReferredUsersV2, but it calls the endpoint
     * that returns the referrer side for the event.
     */
    public final Task<PagingResult<ReferralUser>> getReferrerUsers(PagingQuery<ReferralUsersQuery> pagingQuery) {
        final int offset = MapperUtils.toOffset(pagingQuery.getNext());
        String debugInfo = "event=" + pagingQuery.getQuery().getEvent() + ", offset=" + offset + ", limit=" + pagingQuery.getLimit();
        final ReferralUsersQuery query = pagingQuery.getQuery();
        final int limit = pagingQuery.getLimit();
        return call(NO_OP, new Call<List>() {
            @Override
            public List call(InviteApi client) {
                return client.getReferrerUsers(sessionHolder.getSessionId(), query.getEvent(), offset, limit);
            }
        }, "getReferrerUsers", debugInfo).map(new Task.Mapper<List, PagingResult<ReferralUser>>() {
            @Override
            public PagingResult<ReferralUser> map(List list) {
                return ReferralMapper.toReferralUsers(list, offset, limit);
            }
        });
    }

    public final Task<PagingResult<User>> getUsers(PagingQuery<UsersQuery> query) {
        final GetUsersRequest usersRequest = UserMapper.toUsersRequest(query);
        // The session id is written in this updateInput step, which call() runs just before each
        // invocation, including the retry after reauthentication. The args string is built earlier
        // at this call site, before the step runs, so it reflects the request before this method
        // sets sessionId.
        return call(new Runnable() {
            @Override
            public void run() {
                usersRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<UsersResponse>() {
            @Override
            public UsersResponse call(InviteApi client) {
                return client.getUsers(usersRequest);
            }
        }, "getUsers", usersRequest.toString()).map(new Task.Mapper<UsersResponse, PagingResult<User>>() {
            @Override
            public PagingResult<User> map(UsersResponse response) {
                return UserMapper.toUsers(response);
            }
        });
    }

    /**
     * Counts users by reusing the getUsers endpoint with a request built from the query alone.
     * Only the response's totalNumber is kept. It logs under the same "getUsers" label as
     * getUsers, so the log does not tell the two methods apart.
     */
    public final Task<Integer> getUsersCount(UsersQuery usersQuery) {
        final GetUsersRequest usersRequest = UserMapper.toUsersRequest(usersQuery);
        return call(new Runnable() {
            @Override
            public void run() {
                usersRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<UsersResponse>() {
            @Override
            public UsersResponse call(InviteApi client) {
                return client.getUsers(usersRequest);
            }
        }, "getUsers", usersRequest.toString()).map(new Task.Mapper<UsersResponse, Integer>() {
            @Override
            public Integer map(UsersResponse response) {
                // totalNumber is returned as it is, and the user entries in the response are
                // ignored.
                return response.totalNumber;
            }
        });
    }

    /**
     * Fetches users by id. The ids are taken from the UserIdList, and the response's users field
     * is turned into a map by UserMapper.
     */
    public final Task<Map<String, User>> getUsersById(UserIdList userIdsList) {
        final GetUsersRequestById getUsersRequest = new GetUsersRequestById();
        // The ids keep their list order and any duplicates here, unlike addFriends and
        // removeFriends, which put them into a HashSet.
        getUsersRequest.userIds = CommunitiesAccessor.toIds(userIdsList);
        return call(new Runnable() {
            @Override
            public void run() {
                getUsersRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetUsersResponseById>() {
            @Override
            public GetUsersResponseById call(InviteApi client) {
                return client.getUsersById(getUsersRequest);
            }
        }, "getUsersById", getUsersRequest.toString()).map(new Task.Mapper<GetUsersResponseById, Map<String, User>>() {
            @Override
            public Map<String, User> map(GetUsersResponseById response) {
                return UserMapper.toUserMap(response.users);
            }
        });
    }

    /**
     * Adds the given users as friends and returns the numberOfFriends field from the response.
     */
    public final Task<Integer> addFriends(final UserIdList userIdsList) {
        final AddFriendsRequest addFriendsRequest = new AddFriendsRequest();
        // Copying the ids into a HashSet sends each id once. For example, ids [a, b, a] go out as
        // a set of two.
        addFriendsRequest.userIds = new HashSet<>(CommunitiesAccessor.toIds(userIdsList));
        return call(new Runnable() {
            @Override
            public void run() {
                addFriendsRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<AddFriendsResponse>() {
            @Override
            public AddFriendsResponse call(InviteApi client) {
                return client.addFriends(addFriendsRequest);
            }
        }, "addFriends", addFriendsRequest.toString()).map(new Task.Mapper<AddFriendsResponse, Integer>() {
            @Override
            public Integer map(AddFriendsResponse response) {
                return response.numberOfFriends;
            }
        });
    }

    /**
     * Counterpart of addFriends, with the same HashSet deduplication of ids. It returns the
     * numberOfFriends that the server reports in its reply.
     */
    public final Task<Integer> removeFriends(final UserIdList userIdsList) {
        final RemoveFriendsRequest removeFriendsRequest = new RemoveFriendsRequest();
        removeFriendsRequest.userIds = new HashSet<>(CommunitiesAccessor.toIds(userIdsList));
        return call(new Runnable() {
            @Override
            public void run() {
                removeFriendsRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<RemoveFriendsResponse>() {
            @Override
            public RemoveFriendsResponse call(InviteApi client) {
                return client.removeFriends(removeFriendsRequest);
            }
        }, "removeFriends", removeFriendsRequest.toString()).map(new Task.Mapper<RemoveFriendsResponse, Integer>() {
            @Override
            public Integer map(RemoveFriendsResponse response) {
                return response.numberOfFriends;
            }
        });
    }

    /**
     * Chooses an endpoint based on the list's provider. A null provider sends the ids to
     * setFriends as plain user ids. Any other provider sends them with the provider to
     * setFriendsByIdentity. The server's Integer is returned directly, with no mapper step.
     */
    public final Task<Integer> setFriends(final UserIdList userIdList) {
        final String provider = userIdList.getProvider();
        // For example, a list with provider "p1" and ids [a, b] takes the second branch and is
        // logged as "providerId:p1, userIds: [a, b]". With no provider, the log shows only the
        // ids.
        if (provider == null) {
            return call(NO_OP, new Call<Integer>() {
                @Override
                public Integer call(InviteApi client) {
                    // The id list is passed as it is, not copied into a set, so duplicates are
                    // kept in both branches.
                    return client.setFriends(sessionHolder.getSessionId(), userIdList.getUserIds());
                }
            }, "setFriends", "userIds: " + userIdList.getUserIds());
        } else {
            return call(NO_OP, new Call<Integer>() {
                @Override
                public Integer call(InviteApi client) {
                    return client.setFriendsByIdentity(sessionHolder.getSessionId(), provider, userIdList.getUserIds());
                }
            }, "setFriendsByIdentity", "providerId:" + provider + ", userIds: " + userIdList.getUserIds());
        }
    }

    /**
     * Checks friendship for the given ids and returns the response's result map as it is.
     */
    public final Task<Map<String, Boolean>> areFriends(UserIdList userIdsList) {
        final AreFriendsRequest areFriendsRequest = new AreFriendsRequest();
        // The ids are deduplicated through a HashSet, so repeated ids are asked about only once.
        areFriendsRequest.userIds = new HashSet<>(CommunitiesAccessor.toIds(userIdsList));
        return call(new Runnable() {
            @Override
            public void run() {
                areFriendsRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<AreFriendsResponse>() {
            @Override
            public AreFriendsResponse call(InviteApi client) {
                return client.areFriends(areFriendsRequest);
            }
        }, "areFriends", areFriendsRequest.toString()).map(new Task.Mapper<AreFriendsResponse, Map<String, Boolean>>() {
            @Override
            public Map<String, Boolean> map(AreFriendsResponse response) {
                return response.result;
            }
        });
    }

    /**
     * Counts friends through the getFriendsV2 endpoint by asking for a page with limit 1 and
     * keeping only totalNumber.
     */
    public final Task<Integer> getFriendsCount(FriendsQuery query) {
        final GetFriendsRequest friendsRequest = CommunitiesMapper.toFriendsRequest(query);
        // A new Pagination replaces any pagination the mapper set, so the count request always
        // uses limit 1. getNotificationsCount uses limit 0 for its own endpoint.
        friendsRequest.pagination = new Pagination();
        friendsRequest.pagination.limit = 1;
        return call(new Runnable() {
            @Override
            public void run() {
                friendsRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetFriendsResponse>() {
            @Override
            public GetFriendsResponse call(InviteApi client) {
                return client.getFriendsV2(friendsRequest);
            }
        }, "getFriendsV2", friendsRequest.toString()).map(new Task.Mapper<GetFriendsResponse, Integer>() {
            @Override
            public Integer map(GetFriendsResponse response) {
                return response.totalNumber;
            }
        });
    }

    /**
     * Same endpoint as getFriendsCount, but it keeps the mapper's paging and maps the whole
     * response into a PagingResult of users.
     */
    public final Task<PagingResult<User>> getFriends(PagingQuery<FriendsQuery> query) {
        final GetFriendsRequest friendsRequest = CommunitiesMapper.toFriendsRequest(query);
        return call(new Runnable() {
            @Override
            public void run() {
                friendsRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetFriendsResponse>() {
            @Override
            public GetFriendsResponse call(InviteApi client) {
                return client.getFriendsV2(friendsRequest);
            }
        }, "getFriendsV2", friendsRequest.toString()).map(new Task.Mapper<GetFriendsResponse, PagingResult<User>>() {
            @Override
            public PagingResult<User> map(GetFriendsResponse response) {
                return CommunitiesMapper.toUsers(response);
            }
        });
    }

    /**
     * There is no filter object, so the request gets only pagination, built directly from the
     * SimplePagingQuery. The V2 endpoint's reply is mapped into suggested-friend entries.
     */
    public final Task<PagingResult<SuggestedFriend>> getSuggestedFriends(SimplePagingQuery pagingQuery) {
        final GetSuggestedFriendsRequest friendsRequest = new GetSuggestedFriendsRequest();
        friendsRequest.pagination = MapperUtils.toPagination(pagingQuery);
        return call(new Runnable() {
            @Override
            public void run() {
                friendsRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetSuggestedFriendsResponse>() {
            @Override
            public GetSuggestedFriendsResponse call(InviteApi client) {
                return client.getSuggestedFriendsV2(friendsRequest);
            }
        }, "getSuggestedFriendsV2", friendsRequest.toString()).map(new Task.Mapper<GetSuggestedFriendsResponse, PagingResult<SuggestedFriend>>() {
            @Override
            public PagingResult<SuggestedFriend> map(GetSuggestedFriendsResponse response) {
                return CommunitiesMapper.toSuggestedFriends(response);
            }
        });
    }

    /**
     * Registers the device push token and its language with the server. It returns only success or
     * failure.
     */
    public final Result registerPushTarget(String token, String language, Boolean isDebug) {
        final PushTarget target = new PushTarget();
        target.token = token;
        target.language = language;
        // The platform is fixed to ANDROID whatever the caller passes.
        target.platformId = DeviceOs.ANDROID;
        // isDebug is copied into the iosSandbox field without changes. A null Boolean stays null.
        target.iosSandbox = isDebug;
        return call(NO_OP, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.registerPushTarget(sessionHolder.getSessionId(), target);
            }
        }, "registerPushTarget", target.toString());
    }

    /**
     * Maps the paging query into a notifications request and sets the session id in updateInput,
     * as the other methods that use request objects do.
     */
    public final Task<PagingResult<Notification>> getNotifications(PagingQuery<NotificationsQuery> pagingQuery) {
        final GetNotificationsRequest request = NotificationMapper.toNotificationsRequest(pagingQuery);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetNotificationsResponse>() {
            @Override
            public GetNotificationsResponse call(InviteApi client) {
                return client.getNotifications(request);
            }
        }, "getNotifications", "query: " + request).map(new Task.Mapper<GetNotificationsResponse, PagingResult<Notification>>() {
            @Override
            public PagingResult<Notification> map(GetNotificationsResponse result) {
                return NotificationMapper.toNotifications(result);
            }
        });
    }

    /**
     * Counts notifications through the same endpoint as getNotifications, keeping only totalNumber
     * from the reply.
     */
    public final Task<Integer> getNotificationsCount(final NotificationsQuery query) {
        final GetNotificationsRequest request = NotificationMapper.toNotificationsRequest(query);
        // A new Pagination with limit 0 replaces whatever the mapper produced, so the count
        // request never carries the query's own paging.
        request.pagination = new Pagination();
        request.pagination.limit = 0;
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetNotificationsResponse>() {
            @Override
            public GetNotificationsResponse call(InviteApi client) {
                return client.getNotifications(request);
            }
        }, "getNotifications", "query: " + request).map(new Task.Mapper<GetNotificationsResponse, Integer>() {
            @Override
            public Integer map(GetNotificationsResponse result) {
                return result.totalNumber;
            }
        });
    }

    /**
     * Sets one status string on every id in the list with a single request. The ids and status are
     * sent as given, with no checks here.
     */
    public final Result setNotificationsStatus(List<String> ids, String status) {
        final NotificationsSetStatusParams params = new NotificationsSetStatusParams();
        params.status = status;
        params.ids = ids;
        return call(NO_OP, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.setNotificationsStatus(sessionHolder.getSessionId(), params);
            }
        }, "setNotificationsStatus", params.toString());
    }

    /**
     * Sends the enable flag along with the session id. The flag is captured by the anonymous
     * VoidCall, so the Call and the debug string use the same value.
     */
    public final Result setPushNotificationsEnabled(boolean isEnabled) {
        return call(NO_OP, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.setPushNotificationsEnabled(sessionHolder.getSessionId(), isEnabled);
            }
        }, "setPushNotificationsEnabled", "isEnabled: " + isEnabled);
    }

    /**
     * Returns the server's Boolean directly, with no mapper. There is nothing to log except the
     * session id, which is not part of the args string.
     */
    public final Task<Boolean> isPushNotificationsEnabled() {
        return call(NO_OP, new Call<Boolean>() {
            @Override
            public Boolean call(InviteApi client) {
                // A null reply from the client would pass through as a successful Task with a null
                // value, because no mapping step follows.
                return client.isPushNotificationsEnabled(sessionHolder.getSessionId());
            }
        }, "isPushNotificationsEnabled", "");
    }

    /**
     * Turns the content and target into one SendNotificationRequest, writes its session id just
     * before invocation, and reports only success or failure.
     */
    public final Result sendNotification(SendNotificationTarget target, NotificationContentData content) {
        final SendNotificationRequest notification = NotificationMapper.toSendNotificationRequest(content, target);
        return call(new Runnable() {
            @Override
            public void run() {
                notification.sessionId = sessionHolder.getSessionId();
            }
        }, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.sendNotification(notification);
            }
        }, "sendNotification", "notification: " + notification);
    }

    /**
     * Creates a promo code from the given content. The mapper builds the request, and the created
     * code is read from the response's promoCode field.
     */
    public final Task<PromoCode> createPromoCode(PromoCodeContent promoCodeContent) {
        final PromoCodeRequest promoCode = PromoCodeMapper.toCreatePromoCodeRequest(promoCodeContent);
        return call(new Runnable() {
            @Override
            public void run() {
                promoCode.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<CreatePromoCodeResponse>() {
            @Override
            public CreatePromoCodeResponse call(InviteApi client) {
                return client.createPromoCode(promoCode);
            }
        }, "createPromoCode", "promoCode: " + promoCode).map(new Task.Mapper<CreatePromoCodeResponse, PromoCode>() {
            @Override
            public PromoCode map(CreatePromoCodeResponse result) {
                // Only the nested promoCode field is mapped. Any other fields of the response are
                // dropped.
                return PromoCodeMapper.toPromoCode(result.promoCode);
            }
        });
    }

    /**
     * Looks up a promo code by its code string through the V2 endpoint. The label "getPromoCodeV2"
     * is also the name that ClientFactory receives when the client is created.
     */
    public final Task<PromoCode> getPromoCode(final String promoCode) {
        final GetPromoCodeRequest getPromoCodeRequest = new GetPromoCodeRequest();
        getPromoCodeRequest.code = promoCode;
        return call(new Runnable() {
            @Override
            public void run() {
                getPromoCodeRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetPromoCodeResponse>() {
            @Override
            public GetPromoCodeResponse call(InviteApi client) {
                // The session id reaches the request through the updateInput step, not through a
                // client argument as in processAppOpen.
                return client.getPromoCodeV2(getPromoCodeRequest);
            }
        }, "getPromoCodeV2", "promoCode: " + promoCode).map(new Task.Mapper<GetPromoCodeResponse, PromoCode>() {
            @Override
            public PromoCode map(GetPromoCodeResponse result) {
                return PromoCodeMapper.toPromoCode(result.code);
            }
        });
    }

    /**
     * Claims the given code in the current session and returns the promo code from the response's
     * promoCode field.
     */
    public final Task<PromoCode> claimPromoCode(final String promoCode) {
        final ClaimPromoCodeRequest claimPromoCodeRequest = new ClaimPromoCodeRequest();
        claimPromoCodeRequest.code = promoCode;
        return call(new Runnable() {
            @Override
            public void run() {
                claimPromoCodeRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<ClaimPromoCodeResponse>() {
            @Override
            public ClaimPromoCodeResponse call(InviteApi client) {
                return client.claimPromoCodeV2(claimPromoCodeRequest);
            }
        }, "claimPromoCodeV2", "promoCode: " + promoCode).map(new Task.Mapper<ClaimPromoCodeResponse, PromoCode>() {
            @Override
            public PromoCode map(ClaimPromoCodeResponse result) {
                return PromoCodeMapper.toPromoCode(result.promoCode);
            }
        });
    }

    /**
     * Sends a batch of analytics events together with the super properties derived from the
     * settings. Each EventSource is converted in list order.
     */
    public final Result trackAnalyticsEvents(SdkSettings settings, List<EventSource> eventSources) {
        final THSuperProperties superProperties = UserMapper.toSuperProperties(settings);
        final List<THAnalyticsBaseEvent> events;
        // A null source list is passed on as null, while an empty list produces an empty
        // ArrayList. The server therefore sees these two cases differently.
        if (eventSources == null) {
            events = null;
        } else {
            // The list is presized to the source count, because exactly one converted event is
            // added for each source.
            events = new ArrayList<>(eventSources.size());
            for (EventSource eventSource : eventSources) {
                events.add(EventConverter.toAnalyticsEvent(eventSource));
            }
        }
        return call(NO_OP, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.trackAnalyticsEvents(sessionHolder.getSessionId(), superProperties, events);
            }
        }, "trackAnalyticsEvents", "superProperties: " + superProperties + ", events: " + events);
    }

    /**
     * Validates a purchase receipt and maps the returned Receipt into a PurchaseResponse. Every
     * value, including the session id, is passed as a separate client argument, so there is
     * nothing for updateInput to write.
     */
    public final Task<PurchaseResponse> validateIAP(final PurchaseQuery purchaseQuery) {
        return call(new Runnable() {
            @Override
            public void run() {
            }
        }, new Call<Receipt>() {
            @Override
            public Receipt call(InviteApi client) {
                // The receipt and product are sent but left out of the logged args, which list
                // only the checkpoint and the two flags.
                return client.validateIAP(
                        sessionHolder.getSessionId(),
                        purchaseQuery.receipt,
                        purchaseQuery.product,
                        purchaseQuery.checkpoint,
                        purchaseQuery.isSubscription,
                        purchaseQuery.validateOnline
                );
            }
        }, "validateIAP", "checkpoint: " + purchaseQuery.checkpoint
                + ", isSubscription: " + purchaseQuery.isSubscription
                + ", validateOnline: " + purchaseQuery.validateOnline
        ).map(new Task.Mapper<Receipt, PurchaseResponse>() {
            @Override
            public PurchaseResponse map(Receipt result) {
                return PurchaseMapper.toPurchaseResponse(result);
            }
        });
    }

    /**
     * Posts new activity content to the given target. The idempotency key goes into the request
     * through the mapper, together with content and target, and the created activity is mapped
     * from the response.
     */
    public final Task<GetSocialActivity> createActivity(final ActivityContent content,
                                                        final PostActivityTarget target,
                                                        final String idempotencyKey) {
        final CreateActivityRequest request = CommunitiesMapper.toCreateActivityRequest(content, target, idempotencyKey);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<CreateActivityResponse>() {
            @Override
            public CreateActivityResponse call(InviteApi client) {
                return client.createActivity(request);
            }
        }, "createActivity", request.toString()).map(new Task.Mapper<CreateActivityResponse, GetSocialActivity>() {
            @Override
            public GetSocialActivity map(CreateActivityResponse result) {
                return CommunitiesMapper.toActivity(result);
            }
        });
    }

    /**
     * Updates the activity with the given id using new content and an idempotency key, and returns
     * the activity as mapped from the server's response.
     */
    public final Task<GetSocialActivity> updateActivity(final ActivityContent activityContent,
                                                        final String id,
                                                        final String idempotencyKey) {
        final UpdateActivityRequest updateActivityRequest = CommunitiesMapper.toUpdateActivityRequest(activityContent, id, idempotencyKey);
        return call(new Runnable() {
            @Override
            public void run() {
                updateActivityRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<UpdateActivityResponse>() {
            @Override
            public UpdateActivityResponse call(InviteApi client) {
                return client.updateActivity(updateActivityRequest);
            }
        }, "updateActivity", updateActivityRequest.toString()).map(new Task.Mapper<UpdateActivityResponse, GetSocialActivity>() {
            @Override
            public GetSocialActivity map(UpdateActivityResponse result) {
                return CommunitiesMapper.toActivity(result);
            }
        });
    }

    /**
     * Fetches one page of activities through the V2 endpoint. Filters and paging both come from
     * the mapped query.
     */
    public final Task<PagingResult<GetSocialActivity>> getActivities(PagingQuery<ActivitiesQuery> query) {
        final GetActivitiesV2Request request = CommunitiesMapper.toActivitiesRequest(query);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetActivitiesV2Response>() {
            @Override
            public GetActivitiesV2Response call(InviteApi client) {
                return client.getActivitiesV2(request);
            }
        }, "getActivitiesV2", request.toString()).map(new Task.Mapper<GetActivitiesV2Response, PagingResult<GetSocialActivity>>() {
            @Override
            public PagingResult<GetSocialActivity> map(GetActivitiesV2Response result) {
                return CommunitiesMapper.toActivities(result);
            }
        });
    }

    /**
     * Returns announcements as a plain list instead of a PagingResult. The request is built from
     * an AnnouncementsQuery, which has no paging cursor.
     */
    public final Task<List<GetSocialActivity>> getAnnouncements(AnnouncementsQuery query) {
        final GetAnnouncementsRequest getAnnouncementsRequest = CommunitiesMapper.toAnnouncementsRequest(query);
        return call(new Runnable() {
            @Override
            public void run() {
                getAnnouncementsRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetAnnouncementsResponse>() {
            @Override
            public GetAnnouncementsResponse call(InviteApi client) {
                return client.getAnnouncements(getAnnouncementsRequest);
            }
        }, "getAnnouncements", getAnnouncementsRequest.toString()).map(new Task.Mapper<GetAnnouncementsResponse, List<GetSocialActivity>>() {
            @Override
            public List<GetSocialActivity> map(GetAnnouncementsResponse result) {
                return CommunitiesMapper.toAnnouncements(result);
            }
        });
    }

    /**
     * Fetches a single activity by id. The label uses "getActivityByID", while the client method
     * is getActivityById. ClientFactory and the logs both receive the label.
     */
    public final Task<GetSocialActivity> getActivityByID(final String id) {
        final GetActivityByIDRequest getActivityByIDRequest = new GetActivityByIDRequest();
        getActivityByIDRequest.activityId = id;

        return call(new Runnable() {
            @Override
            public void run() {
                getActivityByIDRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetActivityByIDResponse>() {
            @Override
            public GetActivityByIDResponse call(InviteApi client) {
                return client.getActivityById(getActivityByIDRequest);
            }
        }, "getActivityByID", getActivityByIDRequest.toString()).map(new Task.Mapper<GetActivityByIDResponse, GetSocialActivity>() {
            @Override
            public GetSocialActivity map(GetActivityByIDResponse result) {
                return CommunitiesMapper.toActivity(result);
            }
        });
    }

    /**
     * Adds a reaction string to the activity with this id. The server's reply is not read, so the
     * caller gets only success or failure.
     */
    public final Result createReaction(final String id, final String reaction) {
        final CreateReactionRequest createReactionRequest = new CreateReactionRequest();
        // activityReference wraps the id as an ACTIVITY entity. These reaction requests can
        // therefore only target activities.
        createReactionRequest.id = activityReference(id);
        createReactionRequest.reaction = reaction;

        return call(new Runnable() {
            @Override
            public void run() {
                createReactionRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.createReaction(createReactionRequest);
            }
        }, "createReaction", createReactionRequest.toString());
    }

    /**
     * The reaction is removed from the activity reference built from the id.
     */
    public final Result deleteReaction(String id, final String reaction) {
        // Builds the same Entity wrapper as createReaction. The request is the only object the
        // anonymous classes capture, so id does not need to be final.
        final DeleteReactionRequest deleteReactionRequest = new DeleteReactionRequest();
        deleteReactionRequest.id = activityReference(id);
        deleteReactionRequest.reaction = reaction;

        return call(new Runnable() {
            @Override
            public void run() {
                deleteReactionRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.deleteReaction(deleteReactionRequest);
            }
        }, "deleteReaction", deleteReactionRequest.toString());
    }

    /**
     * Pages through reactions grouped per user. The mapped response becomes a PagingResult of
     * UserReactions.
     */
    public final Task<PagingResult<UserReactions>> getReactions(PagingQuery<ReactionsQuery> query) {
        final GetReactionsRequest request = CommunitiesMapper.toReactionsRequest(query);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<ReactionsResponse>() {
            @Override
            public ReactionsResponse call(InviteApi client) {
                return client.getReactions(request);
            }
        }, "getReactions", request.toString()).map(new Task.Mapper<ReactionsResponse, PagingResult<UserReactions>>() {
            @Override
            public PagingResult<UserReactions> map(ReactionsResponse result) {
                return CommunitiesMapper.toReactionsPage(result);
            }
        });
    }

    /**
     * Reports the activity with this id, with the comment sent as the explanation. It returns only
     * success or failure.
     */
    public final Result reportEntityV2(String id, ReportingReason reason, String comment) {
        final ReportEntityV2Request reportRequest = new ReportEntityV2Request();
        reportRequest.explanation = comment;
        // Only INAPPROPRIATE_CONTENT maps to its match. Every other ReportingReason, and null, is
        // sent as SPAM. For example, reason null with comment "x" sends SPAM with explanation "x".
        reportRequest.reason = reason == ReportingReason.INAPPROPRIATE_CONTENT ? ReportReason.INAPPROPRIATE_CONTENT : ReportReason.SPAM;
        reportRequest.id = activityReference(id);
        return call(new Runnable() {
            @Override
            public void run() {
                reportRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.reportEntityV2(reportRequest);
            }
        }, "reportEntityV2", reportRequest.toString());
    }

    /**
     * Deletes the activities whose ids the query provides, and reports only success or failure.
     */
    public final Result deleteActivities(RemoveActivitiesQuery query) {
        final DeleteActivitiesRequest deleteActivitiesRequest = new DeleteActivitiesRequest();
        // Putting the ids in a HashSet removes duplicates, so each activity id is sent once.
        deleteActivitiesRequest.ids = new HashSet<>(CommunitiesAccessor.toIds(query));
        return call(new Runnable() {
            @Override
            public void run() {
                deleteActivitiesRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new VoidCall() {
            @Override
            public void callVoid(InviteApi client) {
                client.deleteActivities(deleteActivitiesRequest);
            }
        }, "deleteActivities", deleteActivitiesRequest.toString());
    }

    /**
     * Searches tags through the V2 endpoint. CommunitiesMapper reduces the response to a list of
     * tag strings.
     */
    public final Task<List<String>> findTags(TagsQuery query) {
        final FindTagsRequest findTagsRequest = CommunitiesMapper.toTagsRequest(query);
        return call(new Runnable() {
            @Override
            public void run() {
                findTagsRequest.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<FindTagsResponse>() {
            @Override
            public FindTagsResponse call(InviteApi client) {
                return client.findTagsV2(findTagsRequest);
            }
        }, "findTagsV2", findTagsRequest.toString()).map(new Task.Mapper<FindTagsResponse, List<String>>() {
            @Override
            public List<String> map(FindTagsResponse result) {
                return CommunitiesMapper.toTags(result);
            }
        });
    }

    /**
     * Counts topics through the same getTopics endpoint, with the request built from the query
     * alone, and keeps only totalNumber. It logs under the same "getTopics" label as getTopics.
     */
    public final Task<Integer> getTopicsCount(TopicsQuery query) {
        final GetTopicsRequest request = CommunitiesMapper.toTopicsRequest(query);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetTopicsResponse>() {
            @Override
            public GetTopicsResponse call(InviteApi client) {
                return client.getTopics(request);
            }
        }, "getTopics", request.toString()).map(new Task.Mapper<GetTopicsResponse, Integer>() {
            @Override
            public Integer map(GetTopicsResponse result) {
                return result.totalNumber;
            }
        });
    }

    /**
     * Fetches a page of topics. The mapper keeps the query's paging, and the reply becomes a
     * PagingResult of topics.
     */
    public final Task<PagingResult<Topic>> getTopics(PagingQuery<TopicsQuery> query) {
        final GetTopicsRequest request = CommunitiesMapper.toTopicsRequest(query);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetTopicsResponse>() {
            @Override
            public GetTopicsResponse call(InviteApi client) {
                return client.getTopics(request);
            }
        }, "getTopics", request.toString()).map(new Task.Mapper<GetTopicsResponse, PagingResult<Topic>>() {
            @Override
            public PagingResult<Topic> map(GetTopicsResponse result) {
                return CommunitiesMapper.toTopics(result);
            }
        });
    }

    /**
     * Follows the entities selected by the query. The mapper builds the request.
     */
    public final Task<Integer> followEntities(FollowQuery query) {
        final FollowEntitiesRequest request = CommunitiesMapper.toFollowRequest(query);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<FollowEntitiesResponse>() {
            @Override
            public FollowEntitiesResponse call(InviteApi client) {
                return client.followEntities(request);
            }
        }, "followEntities", request.toString()).map(new Task.Mapper<FollowEntitiesResponse, Integer>() {
            @Override
            public Integer map(FollowEntitiesResponse result) {
                // The returned count is the total number of followed entities reported in the
                // response, not the number added by this request.
                return result.totalFollowedEntitiesCount;
            }
        });
    }

    /**
     * Counterpart of followEntities. It returns the same totalFollowedEntitiesCount field, read
     * from the unfollow response.
     */
    public final Task<Integer> unfollowEntities(FollowQuery query) {
        final UnfollowEntitiesRequest request = CommunitiesMapper.toUnfollowRequest(query);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<UnfollowEntitiesResponse>() {
            @Override
            public UnfollowEntitiesResponse call(InviteApi client) {
                return client.unfollowEntities(request);
            }
        }, "unfollowEntities", request.toString()).map(new Task.Mapper<UnfollowEntitiesResponse, Integer>() {
            @Override
            public Integer map(UnfollowEntitiesResponse result) {
                return result.totalFollowedEntitiesCount;
            }
        });
    }

    /**
     * Checks whether the given user follows the entities selected by the query. The user and the
     * query go into one request, and the response's result map is returned as it is.
     */
    public final Task<Map<String, Boolean>> isFollowing(UserId user, FollowQuery query) {
        final IsFollowingRequest request = CommunitiesMapper.toIsFollowingRequest(query, user);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<IsFollowingResponse>() {
            @Override
            public IsFollowingResponse call(InviteApi client) {
                return client.isFollowing(request);
            }
        }, "isFollowing", request.toString()).map(new Task.Mapper<IsFollowingResponse, Map<String, Boolean>>() {
            @Override
            public Map<String, Boolean> map(IsFollowingResponse result) {
                return result.result;
            }
        });
    }

    /**
     * Fetches a page of followers of the entities in the query, mapped into a PagingResult of
     * users.
     */
    public final Task<PagingResult<User>> getEntityFollowers(PagingQuery<FollowersQuery> pagingQuery) {
        final GetEntityFollowersRequest request = CommunitiesMapper.toFollowersRequest(pagingQuery);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetEntityFollowersResponse>() {
            @Override
            public GetEntityFollowersResponse call(InviteApi client) {
                return client.getEntityFollowers(request);
            }
        }, "getEntityFollowers", request.toString()).map(new Task.Mapper<GetEntityFollowersResponse, PagingResult<User>>() {
            @Override
            public PagingResult<User> map(GetEntityFollowersResponse result) {
                return CommunitiesMapper.toFollowers(result);
            }
        });
    }

    /**
     * Builds the followers request from the query alone and keeps only totalNumber. It uses the
     * same endpoint and label as getEntityFollowers.
     */
    public final Task<Integer> getEntityFollowersCount(FollowersQuery followersQuery) {
        final GetEntityFollowersRequest request = CommunitiesMapper.toFollowersRequest(followersQuery);
        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetEntityFollowersResponse>() {
            @Override
            public GetEntityFollowersResponse call(InviteApi client) {
                return client.getEntityFollowers(request);
            }
        }, "getEntityFollowers", request.toString()).map(new Task.Mapper<GetEntityFollowersResponse, Integer>() {
            @Override
            public Integer map(GetEntityFollowersResponse result) {
                return result.totalNumber;
            }
        });
    }

    /**
     * Fetches one topic by id. Only the nested topic field of the response is mapped.
     */
    public final Task<Topic> getTopic(String topicId) {
        final GetTopicRequest request = new GetTopicRequest();
        request.id = topicId;

        return call(new Runnable() {
            @Override
            public void run() {
                request.sessionId = sessionHolder.getSessionId();
            }
        }, new Call<GetTopicResponse>() {
            @Override
            public GetTopicResponse call(InviteApi client) {
                return client.getTopic(request);
            }
        }, "getTopic", request.toString()).map(new Task.Mapper<GetTopicResponse, Topic>() {
            @Override
            public Topic map(GetTopicResponse result) {
                return CommunitiesMapper.toTopic(result.topic);
            }
        });
    }

    /**
     * Builds the entity reference used by createReaction, deleteReaction and reportEntityV2 by
     * tagging the id with the ACTIVITY entity type value.
     */
    private static Entity activityReference(String id) {
        final Entity reference = new Entity();
        reference.id = id;
        // The enum's value field is stored, not the enum itself, so the request carries the entity
        // type's value form.
        reference.entityType = EntityType.ACTIVITY.value;
        return reference;
    }

    /**
     * Entry point for calls that return a value. The first attempt always allows one
     * reauthentication retry.
     */
    private <T> Task<T> call(Runnable updateInput, Call<T> request, String function, String args) {
        return call(updateInput, request, function, args, true);
    }

    /**
     * Entry point for calls without a result. VoidCall is a Call<Void>, so it goes through the
     * same pipeline. call() runs all its work, including any retry, before it returns, so the Task
     * is already complete and can be checked at once.
     */
    private Result call(Runnable updateInput, VoidCall voidRequest, String function, String args) {
        final Task task = call(updateInput, voidRequest, function, args, true);
        // On success the Task holds null, so only the outcome is kept. On failure its error is
        // carried into the Result.
        if (task.isSuccess()) {
            return Result.success();
        } else {
            return Result.failure(task.getError());
        }
    }

    /**
     * Runs one remote call on the calling thread in this order: connectivity check, initialization
     * check, client creation, argument logging, input update and invocation, then closing the
     * client and logging the result. Errors from client creation and invocation come back as
     * failed Tasks. attemptReauth is true on the first attempt and false on the retry, which
     * allows at most one reauthentication per call.
     */
    private <T> Task<T> call(Runnable updateInput, Call<T> request, String function, String args, boolean attemptReauth) {
        // Checked first, so an offline device fails quickly without asking InitState or creating a
        // client.
        if (!internetChecker.isConnected()) {
            return Task.failure(new GetSocialError(ErrorCode.NO_INTERNET, "Can not call " + function + " without Internet"));
        }

        // The two authentication calls skip this check, because the session does not exist yet
        // when they run.
        if (!SESSION_EXEMPT_CALLS.contains(function) && !initState.isInitialized()) {
            return Task.failure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not call " + function + " before SDK is initialized"));
        }

        // Connect time runs from here to the end of createClient. Call time is measured
        // separately, starting just before updateInput.
        final long connectStart = System.currentTimeMillis();
        // Only authenticateSdkAllInOne counts as a latency call. On success it reports its timings
        // in the background instead of logging its response here.
        final boolean latencyCall = "authenticateSdkAllInOne".equals(function);
        InviteApi client;

        try {
            // The function label is passed to the factory, so the client is created for that named
            // call.
            client = clientFactory.createClient(function);
        } catch (IOException e) {
            LOG.debug("[HADES] Connect to Hades(%d ms) failed, exception: [ %s ]", System.currentTimeMillis() - connectStart, e);
            // Only IOException is caught around client creation. It becomes a failed Task through
            // ErrorMapper, and the elapsed connect time is logged.
            return Task.failure(ErrorMapper.map(e));
        }

        // This duration is captured in a final local, because the latency thread started later
        // reads it.
        final long connectMs = System.currentTimeMillis() - connectStart;
        LOG.debug("[HADES] Connect to Hades(%d ms) succeeded", connectMs);

        // Authentication and identity requests carry credentials, so they are sanitized before logging
        final String logArgs = SESSION_EXEMPT_CALLS.contains(function) || "addIdentity".equals(function)
                || "getPrivateUserByIdentity".equals(function) ? LogSanitizer.sanitize(args) : args;
        // Arguments are logged once per attempt, so a retried call logs them a second time.
        LOG.debug("[HADES] Call `%s` with params: [ %s ]", function, logArgs);

        final long callStart = System.currentTimeMillis();
        T result;
        try {
            // updateInput runs inside the try, after the checks, so the session id is written just
            // before invocation. On the retry it runs again and reads the session id afresh. An
            // exception it throws is handled like one from the client.
            updateInput.run();
            result = request.call(client);
        } catch (ErrorResponse error) {
            // The server's error is mapped to an SDK error first, so the reauthentication decision
            // uses the mapped code, not the raw response.
            final GetSocialError sdkError = ApiErrorMapper.toSdkError(error);
            final long callMs = System.currentTimeMillis() - callStart;
            LOG.error("[HADES] Call `%s`(%d ms) failed, response: [ %s ]", function, callMs, error);
            // An expired session is renewed once, then the call is retried without further reauthentication
            if (attemptReauth && sdkError.getCode() == ErrorCode.SDK_NOT_INITIALIZED) {
                LOG.error("[HADES] Session expired, reauthenticate again");
                // Reauthentication runs synchronously on the calling thread, before the retry
                // starts.
                new SessionInitUseCase().reauthenticate();
                LOG.error("[HADES] Reauthentication succeeded, retry call " + function);
                // The retry passes false, so a second SDK_NOT_INITIALIZED is returned as a failure
                // instead of retrying again. The retry repeats both checks and opens a new client.
                // The finally block still closes the first client when this return leaves the try.
                return call(updateInput, request, function, args, false);
            }
            return Task.failure(sdkError);
        } catch (Exception error) {
            final long callMs = System.currentTimeMillis() - callStart;
            LOG.error("[HADES] Call `%s`(%d ms) failed, error: [ %s ]", function, callMs, error.getMessage());
            LOG.error(error);
            return Task.failure(ErrorMapper.map(error));
        } finally {
            // Runs on success and on every failure path, including the return through the retry.
            // Clients that do not implement Closeable are left as they are.
            if (client instanceof Closeable) {
                try {
                    ((Closeable) client).close();
                } catch (IOException e) {
                    // A failure to close is only logged and does not change the call's outcome.
                    LOG.error("Can not close the client:");
                    LOG.debug(e);
                }
            }
        }

        // Measured after the finally block, so the reported call time also includes closing the
        // client. For example, a 120 ms call followed by a 5 ms close is reported as about 125 ms.
        final long callMs = System.currentTimeMillis() - callStart;
        if (latencyCall) {
            LOG.debug("[HADES] Call `%s`(%d ms) succeeded", function, callMs);
            String sessionId = "";
            // The session id sent with the timings comes from the auth part of the reply when the
            // reply has that part.
            if (result instanceof THSdkAuthResponseAllInOne) {
                THSdkAuthResponse authResponse = ((THSdkAuthResponseAllInOne) result).sdkAuthResponse;
                if (authResponse != null) {
                    sessionId = authResponse.sessionId;
                }
            }
            // Copied to a final local so the anonymous Runnable can capture it.
            final String finalSessionId = sessionId;
            // Connection and call timings of the initial authentication are reported in the background
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The request is built inside the thread from the two captured durations and
                    // the session id, so none of this work delays the return to the caller.
                    TrackLatencyRequest latencyRequest = new TrackLatencyRequest();
                    latencyRequest.rpc = "authenticateSdkAllInOne";
                    latencyRequest.connectionLatency = connectMs;
                    latencyRequest.latency = callMs;
                    latencyRequest.sessionId = finalSessionId;
                    LOG.error("[HADES] Track latency: " + latencyRequest);
                    try {
                        // A separate client is created under the label trackLatency. It is not
                        // passed through call(), so neither the connectivity check nor the
                        // initialization check applies to it.
                        InviteApi client = clientFactory.createClient("trackLatency");
                        client.trackLatency(latencyRequest);
                    } catch (Exception e) {
                        // Failures are logged and discarded, so the authentication result returned
                        // below does not depend on the latency report.
                        LOG.error("[HADES] Failed to track latency: " + e);
                        LOG.debug(e);
                    }
                }
            }).start();
        } else {
            // Responses of the session-exempt calls, and any THPrivateUser, are sanitized before
            // logging, as the arguments are above.
            final Object debugResponse = SESSION_EXEMPT_CALLS.contains(function) || result instanceof THPrivateUser
                    ? LogSanitizer.sanitize(result) : result;
            LOG.debug("[HADES] Call `%s`(%d ms) succeeded, response: [ %s ]", function, callMs, debugResponse);
        }
        // The Task is already complete when returned. The latency report may still be running on
        // its own thread.
        return Task.success(result);
    }

    /**
     * A single invocation against the client created for this call. An ErrorResponse it throws is
     * treated as a server error, and that is the only path that can lead to reauthentication.
     */
    private interface Call<T> {
        T call(InviteApi client) throws ErrorResponse;
    }

    /**
     * Adapts methods without a result to Call<Void> through a default method, so both kinds share
     * one pipeline. Implementations override only callVoid.
     */
    private interface VoidCall extends Call<Void> {
        void callVoid(InviteApi client) throws ErrorResponse;

        @Override
        default Void call(InviteApi client) throws ErrorResponse {
            callVoid(client);
            return null;
        }
    }
}
