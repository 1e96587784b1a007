package im.getsocial.sdk;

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
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.RemoveActivitiesQuery;
import im.getsocial.sdk.communities.ReportingReason;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.UpdateActivityUseCase;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.communities.UsersQuery;
import im.getsocial.sdk.communities.async.calls.ReactionsPagingCall;
import im.getsocial.sdk.communities.async.calls.ActivityByIdCall;
import im.getsocial.sdk.communities.async.calls.ActivitiesPagingCall;
import im.getsocial.sdk.communities.async.calls.AnnouncementsCall;
import im.getsocial.sdk.communities.async.calls.RemoveReactionCall;
import im.getsocial.sdk.communities.async.calls.CheckFollowingCall;
import im.getsocial.sdk.communities.async.calls.UsersPagingCall;
import im.getsocial.sdk.communities.async.calls.UnfollowCall;
import im.getsocial.sdk.communities.async.calls.FollowCall;
import im.getsocial.sdk.communities.async.calls.FollowersPagingCall;
import im.getsocial.sdk.communities.async.calls.FriendsCountCall;
import im.getsocial.sdk.communities.async.calls.FriendsPagingCall;
import im.getsocial.sdk.communities.async.calls.PostActivityCall;
import im.getsocial.sdk.communities.async.calls.RemoveActivitiesCall;
import im.getsocial.sdk.communities.async.calls.ReportContentCall;
import im.getsocial.sdk.communities.async.calls.SetFriendsCall;
import im.getsocial.sdk.communities.async.calls.SuggestedFriendsCall;
import im.getsocial.sdk.communities.async.calls.TagsFetchCall;
import im.getsocial.sdk.communities.async.calls.TopicFetchCall;
import im.getsocial.sdk.communities.async.calls.TopicsPagingCall;
import im.getsocial.sdk.communities.async.calls.AddFriendsCall;
import im.getsocial.sdk.communities.async.calls.RemoveFriendsCall;
import im.getsocial.sdk.communities.async.calls.AddReactionCall;
import im.getsocial.sdk.communities.async.calls.AreFriendsCall;

import java.util.List;
import java.util.Map;

/**
 * Communities service of GetSocial
 *
 * <p>
 * To get certain page of results use paging query.
 * </p>
 */
public final class Communities {
    /**
     * Only static methods are exposed, and the private constructor keeps the class from being
     * instantiated.
     */
    private Communities() {
    }

    /**
     * Add friends batch operation.
     *
     * <p>
     *     Call this method to add friends list.
     * </p>
     *
     * @param friendIds    list of user ids to add as friends.
     * @param onSuccess    callback executed on success. Returned result will contain count of all your new friends.
     * @param onFailure    callback executed on failure
     *
     */
    public static void addFriends(final UserIdList friendIds, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // A new call object is created for each request, so nothing is shared between two calls
        // made through this method. Per the contract above, the Integer given to onSuccess is the
        // total friend count, not the number just added.
        new AddFriendsCall().execute(friendIds, onSuccess, onFailure);
    }

    /**
     * Remove friends batch operation.
     *
     * <p>
     *     Call this method to remove users from your friends list.
     * </p>
     *
     * @param friendIds    list of user ids to remove from friends
     * @param onSuccess    callback executed on success. Returned result will contain count of all your (remaining) friends.
     * @param onFailure    callback executed on failure
     *
     */
    public static void removeFriends(final UserIdList friendIds, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // This has the same shape as addFriends but goes through RemoveFriendsCall. Both take a
        // UserIdList, so the compiler would not notice if the two call classes were exchanged.
        new RemoveFriendsCall().execute(friendIds, onSuccess, onFailure);
    }

    /**
     * Set friends batch operation.
     *
     * <p>
     *     Call this method if you want to have exactly specified list of users as friends.
     * </p>
     *
     * @param friendIds    list of user ids to set as friends
     * @param onSuccess    callback executed on success. Returned result will contain count of all your friends.
     * @param onFailure    callback executed on failure
     *
     */
    public static void setFriends(final UserIdList friendIds, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // This replaces the whole friend set with friendIds. addFriends and removeFriends change
        // it by the listed IDs only.
        new SetFriendsCall().execute(friendIds, onSuccess, onFailure);
    }

    /**
     * Check if current user is in some friends relationship with the User
     *
     * <p>
     *     Call this method to check if the User with specified identifier is within your friends list.
     * </p>
     *
     * @param userId    id of the User
     * @param onSuccess    callback executed on success. Returned result will contain Boolean - true if there is a friendship
     * @param onFailure    callback executed on failure
     *
     */
    public static void isFriend(final UserId userId, final Callback<Boolean> onSuccess, final FailureCallback onFailure) {
        // The single ID is wrapped in a one-element list so that the batch check in areFriends
        // does the work. A failure of the batch request goes straight to the caller's onFailure
        // and bypasses the wrapper below.
        areFriends(CommunitiesAccessor.toUserIdList(userId), new Callback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(final Map<String, Boolean> result) {
                // The lookup key is built with CommunitiesAccessor.idOf. If the result map is
                // keyed in any other form, the entry is not found and the request is reported as a
                // failure.
                final Boolean isFriend = result.get(CommunitiesAccessor.idOf(userId));

                // A missing entry, or one mapped to null, becomes an ILLEGAL_ARGUMENT failure
                // rather than false. Absence never reads as "not a friend".
                if (isFriend == null) {
                    onFailure.onFailure(new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, "No user with ID: " + userId));

                    // Returning here ensures that onSuccess does not also run after onFailure.
                    return;
                }

                // isFriend is non-null at this point, so onSuccess never receives null.
                onSuccess.onSuccess(isFriend);
            }
        }, onFailure);
    }

    /**
     * Check if current user is in some friends relationship with provided Users
     *
     * <p>
     *      Call this method to check if Users with specified identifiers are within your friends list.
     * </p>
     *
     * @param userIds       batch of userIds
     * @param onSuccess     callback executed on success. Returned result will contain map of IDs and Booleans (true if there is a friendship)
     * @param onFailure     callback executed on failure
     *
     */
    public static void areFriends(final UserIdList userIds, final Callback<Map<String, Boolean>> onSuccess, final FailureCallback onFailure) {
        // isFriend depends on the requested ID appearing as a key in the map delivered here.
        new AreFriendsCall().execute(userIds, onSuccess, onFailure);
    }

    /**
     * Get friends count
     *
     * <p>
     *     Call this method to get number of your friends.
     * </p>
     * @param friendsQuery  {@link FriendsQuery}
     * @param onSuccess     callback executed on success. Returned result will contain Integer with the number of your friends.
     * @param onFailure     callback executed on failure
     *
     */
    public static void getFriendsCount(final FriendsQuery friendsQuery, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // This count takes a bare FriendsQuery. Only getFriends wraps it in a PagingQuery.
        new FriendsCountCall().execute(friendsQuery, onSuccess, onFailure);
    }

    /**
     * Get friends list
     *
     * <p>
     *     Call this method to get your friends list paged with the specified query.
     * </p>
     *
     * @param pagingQuery   paging query of {@link FriendsQuery}
     * @param onSuccess     callback executed on success. Returned result will contain {@link PagingResult} with List of your friends.
     * @param onFailure     callback executed on failure
     *
     */
    public static void getFriends(final PagingQuery<FriendsQuery> pagingQuery, final Callback<PagingResult<User>> onSuccess, final FailureCallback onFailure) {
        new FriendsPagingCall().execute(pagingQuery, onSuccess, onFailure);
    }

    /**
     * Get suggested friends list
     *
     * <p>
     *      Purpose of this method is to get suggested friends, that can be added to friends list
     * </p>
     *
     * @param query     {@link SimplePagingQuery}
     * @param onSuccess callback executed on success. Returned result will contain {@link PagingResult} with List of suggested friends.
     * @param onFailure callback executed on failure
     */
    public static void getSuggestedFriends(final SimplePagingQuery query, final Callback<PagingResult<SuggestedFriend>> onSuccess, final FailureCallback onFailure) {
        new SuggestedFriendsCall().execute(query, onSuccess, onFailure);
    }

    /**
     * Returns user specified with identifier.
     *
     * <p>
     * Use this method to fetch user specified with identifier.
     * </p>
     *
     * @param userId            id of the user
     * @param onSuccess         callback executed on success. Returned result
     *                          will contain {@link User}
     * @param onFailure         callback executed on failure
     */
    public static void getUser(final UserId userId, final Callback<User> onSuccess, final FailureCallback onFailure) {
        // This mirrors isFriend: one ID is wrapped into a list and resolved through the batch
        // getUsers. Batch failures reach onFailure unchanged.
        getUsers(CommunitiesAccessor.toUserIdList(userId), new Callback<Map<String, User>>() {
            @Override
            public void onSuccess(final Map<String, User> result) {
                // The entry is looked up by the idOf string, the same key form isFriend uses.
                final User user = result.get(CommunitiesAccessor.idOf(userId));

                // A missing or null entry is reported as ILLEGAL_ARGUMENT, so onSuccess only ever
                // receives a non-null User.
                if (user == null) {
                    onFailure.onFailure(new GetSocialError(ErrorCode.ILLEGAL_ARGUMENT, "There is not user with id " + userId));

                    // This return keeps onSuccess from running after the failure has been
                    // reported.
                    return;
                }

                onSuccess.onSuccess(user);
            }
        }, onFailure);
    }

    /**
     * Returns users by IDs.
     *
     * <p>
     *     Use this method to fetch users specified with identifiers. Returned result will be a MAP, where the key is input ID and value is pointing to a {@link User}.
     * </p>
     *
     * @param userIds           identifiers
     * @param onSuccess         called on success
     * @param onFailure         called on failure
     */
    public static void getUsers(final UserIdList userIds, final Callback<Map<String, User>> onSuccess, final FailureCallback onFailure) {
        // The result map is keyed by ID string. getUser treats an ID absent from this map as a
        // failure.
        new UsersPagingCall().execute(userIds, onSuccess, onFailure);
    }

    /**
     * Returns users.
     *
     * <p>
     *     Use this method to fetch users with query.
     * </p>
     *
     * @param pagingQuery       paging query of {@link UsersQuery}
     * @param onSuccess         called on success with a {@link PagingResult} of users
     * @param onFailure         callback executed on failure
     */
    public static void getUsers(final PagingQuery<UsersQuery> pagingQuery, final Callback<PagingResult<User>> onSuccess, final FailureCallback onFailure) {
        // The ID lookup and the count below use the same call class. Only the argument type
        // (UserIdList, PagingQuery or UsersQuery) picks the execute overload, so changing a
        // parameter type can route to a different request without a compile error.
        new UsersPagingCall().execute(pagingQuery, onSuccess, onFailure);
    }

    /**
     * Returns users count by query.
     *
     * <p>
     *     Use this method to retrieve total number of users that belongs to specified criteria
     * </p>
     *
     * @param usersQuery    {@link UsersQuery} by which you want to filter
     * @param onSuccess         called on success, Integer
     * @param onFailure         called on failure
     */
    public static void getUsersCount(final UsersQuery usersQuery, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // A bare UsersQuery, not a PagingQuery, is what separates this count from the paged list
        // above.
        new UsersPagingCall().execute(usersQuery, onSuccess, onFailure);
    }

    /**
     * Returns activities by query.
     *
     * <p>
     *     Use this method to fetch activities
     * </p>
     *
     * @param pagingQuery       paging query of {@link ActivitiesQuery}
     * @param onSuccess         called on success with a {@link PagingResult} of activities
     * @param onFailure         callback executed on failure
     */
    public static void getActivities(final PagingQuery<ActivitiesQuery> pagingQuery, final Callback<PagingResult<GetSocialActivity>> onSuccess, final FailureCallback onFailure) {
        // The PagingQuery argument makes onSuccess receive a PagingResult of activities, not a
        // number.
        new ActivitiesPagingCall().execute(pagingQuery, onSuccess, onFailure);
    }

    /**
     * Returns announcement activities by query.
     *
     * <p>
     *     Use this method to fetch announcements.
     * </p>
     *
     * @param query     {@link AnnouncementsQuery}
     * @param onSuccess     callback executed on success. Returned result will contain a list of {@link GetSocialActivity}
     * @param onFailure     callback executed on failure
     */
    public static void getAnnouncements(final AnnouncementsQuery query, final Callback<List<GetSocialActivity>> onSuccess, final FailureCallback onFailure) {
        new AnnouncementsCall().execute(query, onSuccess, onFailure);
    }

    /**
     * Returns activity by defined id.
     *
     * <p>
     *     Use this method to fetch activity by id.
     * </p>
     *
     * @param activityId        {@link String}
     * @param onSuccess         callback executed on success. Returned result will contain {@link GetSocialActivity}
     * @param onFailure         callback executed on failure
     */
    public static void getActivity(final String activityId, final Callback<GetSocialActivity> onSuccess, final FailureCallback onFailure) {
        new ActivityByIdCall().execute(activityId, onSuccess, onFailure);
    }

    /**
     * Posts activity.
     *
     * <p>
     *     Use this method to post new activity to the specified target.
     * </p>
     *
     * @param activityContent   {@link ActivityContent}
     * @param audience          {@link PostActivityTarget}
     * @param onSuccess         callback executed on success. Returned result will contain {@link GetSocialActivity}
     * @param onFailure         callback executed on failure
     */
    public static void postActivity(final ActivityContent activityContent, final PostActivityTarget audience, final Callback<GetSocialActivity> onSuccess, final FailureCallback onFailure) {
        new PostActivityCall().execute(activityContent, audience, onSuccess, onFailure);
    }

    /**
     * Updates activity.
     *
     * <p>
     *      Use this method to update activity content.
     * </p>
     *
     * @param activityId        {@link String}
     * @param activityContent   {@link ActivityContent}
     * @param onSuccess         callback executed on success. Returned result will contain {@link GetSocialActivity}
     * @param onFailure         callback executed on failure
     */

    public static void updateActivity(final String activityId, final ActivityContent activityContent, final Callback<GetSocialActivity> onSuccess, final FailureCallback onFailure) {
        // The use case takes the content first and then the ID, the reverse of this method's
        // parameters. The types differ, so a swap would not compile.
        new UpdateActivityUseCase().execute(activityContent, activityId, onSuccess, onFailure);
    }

    /**
     * Adds reaction.
     *
     * <p>
     *      Use this method to add reaction to the activity.
     * </p>
     *
     * @param reaction  {@link String}
     * @param activityId        id of activity where reaction takes place
     * @param onSuccess         callback executed on success.
     * @param onFailure         callback executed on failure
     */
    public static void addReaction(final String reaction, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // activityId goes before reaction here, the reverse of the public signature. Both are
        // Strings, so a swap still compiles and sends the reaction as the activity ID.
        new AddReactionCall().execute(activityId, reaction, onSuccess, onFailure);
    }


    /**
     * Removes reaction
     *
     * <p>
     *     Use this method to remove reaction from activity.
     * </p>
     *
     * @param reaction  {@link String}
     * @param activityId        id of activity where reaction takes place
     * @param onSuccess         callback executed on success.
     * @param onFailure         callback executed on failure
     */
    public static void removeReaction(final String reaction, final String activityId, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // The order is the same as in addReaction: activityId, then reaction. The compiler does
        // not catch a swap here either.
        new RemoveReactionCall().execute(activityId, reaction, onSuccess, onFailure);
    }

    /**
     * Get reactions
     *
     * <p>
     *     Should be used to fetch reactions added by users
     * </p>
     *
     * @param pagingQuery       paging query of {@link ReactionsQuery}
     * @param onSuccess         callback executed on success. Returned result will contain a {@link PagingResult} of {@link UserReactions}
     * @param onFailure         callback executed on failure
     */
    public static void getReactions(final PagingQuery<ReactionsQuery> pagingQuery, final Callback<PagingResult<UserReactions>> onSuccess, final FailureCallback onFailure) {
        new ReactionsPagingCall().execute(pagingQuery, onSuccess, onFailure);
    }

    /**
     * Reports activity.
     *
     * <p>
     *      Use this method to report activity.
     * </p>
     *
     * @param activityId        {@link String}
     * @param reason            {@link ReportingReason}
     * @param reasonText        text explanation of the report
     * @param onSuccess         callback executed on success.
     * @param onFailure         callback executed on failure.
     */
    public static void reportActivity(final String activityId, final ReportingReason reason, final String reasonText, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // Arguments are passed in the public order. reasonText goes through alongside the enum
        // reason.
        new ReportContentCall().execute(activityId, reason, reasonText, onSuccess, onFailure);
    }

    /**
     * Removes activities
     *
     * <p>
     *     Use this method to delete activities specified by the query
     * </p>
     *
     * @param activitiesQuery   {@link RemoveActivitiesQuery}
     * @param onSuccess         callback executed on success.
     * @param onFailure         callback executed on failure
     */

    public static void removeActivities(final RemoveActivitiesQuery activitiesQuery, final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // onSuccess is a CompletionCallback and receives no value. Only a failure carries detail.
        new RemoveActivitiesCall().execute(activitiesQuery, onSuccess, onFailure);
    }

    /**
     * Get tags.
     *
     * <p>
     *      Use this method to fetch tags from GetSocial
     * </p>
     *
     * @param tagsQuery         {@link TagsQuery}
     * @param onSuccess         callback executed on success. Returned result will contain a list of tags
     * @param onFailure         callback executed on failure.
     */
    public static void getTags(final TagsQuery tagsQuery, final Callback<List<String>> onSuccess, final FailureCallback onFailure) {
        new TagsFetchCall().execute(tagsQuery, onSuccess, onFailure);
    }

    /**
     * Get topics.
     *
     * <p>
     *     Use this method to fetch batch of topics from GetSocial
     * </p>
     *
     * @param pagingQuery       paging query of {@link TopicsQuery}
     * @param onSuccess         callback executed on success. Returned result will contain a {@link PagingResult} of {@link Topic}
     * @param onFailure         callback executed on failure.
     */
    public static void getTopics(final PagingQuery<TopicsQuery> pagingQuery, final Callback<PagingResult<Topic>> onSuccess, final FailureCallback onFailure) {
        new TopicsPagingCall().execute(pagingQuery, onSuccess, onFailure);
    }


    /**
     * Get topic.
     *
     * <p>
     *     Use this method to fetch single topic from GetSocial
     * </p>
     *
     * @param topicId           {@link String}
     * @param onSuccess         callback executed on success. Returned result will contain {@link Topic}
     * @param onFailure         callback executed on failure.
     */
    public static void getTopic(final String topicId, final Callback<Topic> onSuccess, final FailureCallback onFailure) {
        new TopicFetchCall().execute(topicId, onSuccess, onFailure);
    }

    /**
     * Get number of existing topics
     *
     * <p>
     *     Use this method to retrieve number of topics matching the query
     * </p>
     *
     * @param topicsQuery       {@link TopicsQuery}
     * @param onSuccess         callback executed on success. Returned result will contain {@link Integer}.
     * @param onFailure         callback executed on failure
     */
    public static void getTopicsCount(final TopicsQuery topicsQuery, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // This shares TopicsPagingCall with getTopics. The bare TopicsQuery argument selects the
        // count instead of a page.
        new TopicsPagingCall().execute(topicsQuery, onSuccess, onFailure);
    }

    /**
     * Follows user/users or topic/topics
     *
     * @param followQuery   {@link FollowQuery}
     * @param onSuccess     callback executed on success. Returned result will contain an {@link Integer} - total number of follows
     * @param onFailure     callback executed on failure
     */
    public static void follow(final FollowQuery followQuery, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // One FollowQuery can target users or topics. The Integer is the total follow count, not
        // the number added.
        new FollowCall().execute(followQuery, onSuccess, onFailure);
    }

    /**
     * Unfollows user/users or topic/topics
     *
     * @param unFollowQuery   {@link FollowQuery}
     * @param onSuccess     callback executed on success. Returned result will contain an {@link Integer} - total number of follows
     * @param onFailure     callback executed on failure
     */
    public static void unfollow(final FollowQuery unFollowQuery, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // Unfollowing reuses FollowQuery. The result is still the total number of follows, not the
        // number removed.
        new UnfollowCall().execute(unFollowQuery, onSuccess, onFailure);
    }

    /**
     * Checks if user follows another user(s) or topic(s).
     *
     * @param followerQuery        defines who is follower
     * @param followingQuery       defines whom to follow
     * @param onSuccess       callback executed on success. Returned result will contain MAP of IDs and Booleans (true if there is a follow)
     * @param onFailure       callback executed on failure
     */
    public static void isFollowing(final UserId followerQuery, final FollowQuery followingQuery, final Callback<Map<String, Boolean>> onSuccess, final FailureCallback onFailure) {
        // Despite its name, followerQuery is a single UserId, and only the followed side is a
        // query. The result map is keyed by ID strings.
        new CheckFollowingCall().execute(followerQuery, followingQuery, onSuccess, onFailure);
    }

    /**
     * Fetches users that follow the specified target.
     *
     * @param followersQuery       paging query of {@link FollowersQuery}
     * @param onSuccess     callback executed on success. Returned result will contain a {@link PagingResult} with the list of followers.
     * @param onFailure     callback executed on failure
     */
    public static void getFollowers(final PagingQuery<FollowersQuery> followersQuery, final Callback<PagingResult<User>> onSuccess, final FailureCallback onFailure) {
        new FollowersPagingCall().execute(followersQuery, onSuccess, onFailure);
    }

    /**
     * Fetches number of users that follow the specified target.
     *
     * @param followersQuery       {@link FollowersQuery}
     * @param onSuccess     callback executed on success. Returned result will contain an Integer - number of the follows.
     * @param onFailure     callback executed on failure
     */
    public static void getFollowersCount(final FollowersQuery followersQuery, final Callback<Integer> onSuccess, final FailureCallback onFailure) {
        // This shares FollowersPagingCall with getFollowers. The bare FollowersQuery argument
        // selects the count.
        new FollowersPagingCall().execute(followersQuery, onSuccess, onFailure);
    }
}
