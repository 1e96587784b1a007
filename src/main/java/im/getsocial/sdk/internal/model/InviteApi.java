/*
 * Declares an interface of remote calls with no implementation here. The calls cover
 * authentication, sessions, users and identities, friends, topics and follows, invites and
 * referrals, analytics, push and notifications, promo codes, activities and reactions, reports,
 * purchase receipts and latency. There are two calling styles: some methods take a session id plus
 * plain arguments, and others take a single request object. Several results are boxed Boolean or
 * Integer values rather than response types.
 */
package im.getsocial.sdk.internal.model;

import java.util.List;
import java.util.Map;

public interface InviteApi {
    /**
     * Both authentication calls take only a request object and no session id argument, unlike
     * updateSession and the other session-scoped calls.
     */
    THSdkAuthResponse authenticateSdk(THSdkAuthRequest request);

    THSdkAuthResponseAllInOne authenticateSdkAllInOne(THSdkAuthRequestAllInOne request);

    /**
     * The Boolean result is boxed, so assigning it to a primitive boolean or testing it directly
     * throws NullPointerException if an implementation returns null.
     */
    Boolean updateSession(String sessionId, THSuperProperties superProperties);

    /**
     * updateUser, addIdentity, removeIdentity and getPrivateUserByIdentity all return a
     * THPrivateUser, so the caller gets a user object back instead of a status flag.
     */
    THPrivateUser updateUser(String sessionId, THPrivateUser privateUser);

    THPrivateUser addIdentity(String sessionId, THIdentity identity);

    THPrivateUser removeIdentity(String sessionId, THIdentity identity);

    THPrivateUser getPrivateUserByIdentity(String sessionId, THIdentity identity);

    UsersResponse getUsers(GetUsersRequest request);

    GetUsersResponseById getUsersById(GetUsersRequestById request);

    AddFriendsResponse addFriends(AddFriendsRequest request);

    RemoveFriendsResponse removeFriends(RemoveFriendsRequest request);

    /**
     * Returns a boxed Integer rather than a response type like addFriends, so the same null
     * caution as for Boolean results applies when unboxing.
     */
    Integer setFriends(String sessionId, List<String> ids);

    /**
     * Like setFriends, with a provider before the id list.
     */
    Integer setFriendsByIdentity(String sessionId, String provider, List<String> ids);

    AreFriendsResponse areFriends(AreFriendsRequest request);

    GetFriendsResponse getFriendsV2(GetFriendsRequest request);

    GetSuggestedFriendsResponse getSuggestedFriendsV2(GetSuggestedFriendsRequest request);

    GetTopicsResponse getTopics(GetTopicsRequest request);

    GetTopicResponse getTopic(GetTopicRequest request);

    FollowEntitiesResponse followEntities(FollowEntitiesRequest request);

    UnfollowEntitiesResponse unfollowEntities(UnfollowEntitiesRequest request);

    GetEntityFollowersResponse getEntityFollowers(GetEntityFollowersRequest request);

    IsFollowingResponse isFollowing(IsFollowingRequest request);

    /**
     * createInviteUrl and processAppOpen mix both styles: a session id passed alongside a request
     * object.
     */
    CreateTokenResponse createInviteUrl(String sessionId, CreateTokenRequest request);

    THTokenInfo processAppOpen(String sessionId, ProcessAppOpenRequest request);

    /**
     * offset and limit are boxed Integers, so callers may pass null. getReferrerUsers takes the
     * same four arguments.
     */
    List<THReferralUser> getReferredUsersV2(String sessionId, String eventName, Integer offset, Integer limit);

    List<THReferralUser> getReferrerUsers(String sessionId, String eventName, Integer offset, Integer limit);

    /**
     * Custom data is sent as a plain string-to-string map, the same shape THInviteContent uses for
     * subject and text.
     */
    Boolean setReferrer(String sessionId, String referrerId, String event, Map<String, String> customData);

    FindTagsResponse findTagsV2(FindTagsRequest request);

    /**
     * superProperties is passed here as well as in updateSession, and events is a list, so one
     * call carries several analytics events.
     */
    Boolean trackAnalyticsEvents(String sessionId, THSuperProperties superProperties, List<THAnalyticsBaseEvent> events);

    Boolean registerPushTarget(String sessionId, PushTarget pushTarget);

    Boolean setPushNotificationsEnabled(String sessionId, Boolean enabled);

    Boolean isPushNotificationsEnabled(String sessionId);

    SendNotificationResponse sendNotification(SendNotificationRequest request);

    Boolean setNotificationsStatus(String sessionId, NotificationsSetStatusParams params);

    GetNotificationsResponse getNotifications(GetNotificationsRequest request);

    CreatePromoCodeResponse createPromoCode(PromoCodeRequest request);

    GetPromoCodeResponse getPromoCodeV2(GetPromoCodeRequest request);

    ClaimPromoCodeResponse claimPromoCodeV2(ClaimPromoCodeRequest request);

    GetActivitiesV2Response getActivitiesV2(GetActivitiesV2Request request);

    GetActivityByIDResponse getActivityById(GetActivityByIDRequest request);

    GetAnnouncementsResponse getAnnouncements(GetAnnouncementsRequest request);

    CreateActivityResponse createActivity(CreateActivityRequest request);

    UpdateActivityResponse updateActivity(UpdateActivityRequest request);

    DeleteActivitiesResponse deleteActivities(DeleteActivitiesRequest request);

    ReactionsResponse getReactions(GetReactionsRequest request);

    CreateReactionResponse createReaction(CreateReactionRequest request);

    DeleteReactionResponse deleteReaction(DeleteReactionRequest request);

    ReportEntityV2Response reportEntityV2(ReportEntityV2Request request);

    /**
     * The receipt and signature are raw byte arrays, and the two flags are boxed Booleans that the
     * language lets a caller pass as null. The result is a Receipt rather than a Boolean.
     */
    Receipt validateIAP(String sessionId, byte[] receiptData, byte[] signature, String productId, Boolean sandbox, Boolean restore);

    /**
     * This is the only Boolean-returning call here that takes a request object instead of a
     * session id.
     */
    Boolean trackLatency(TrackLatencyRequest request);
}
