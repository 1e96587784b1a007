/*
 * Converts between the public communities types and the internal request and response models, in
 * both directions. Response converters mostly hand each list element to a per-item converter
 * through MapperUtils.toPagingResult or mapList. Every activity-returning converter goes through
 * toGetSocialActivity, which takes the first localized content, resolves the author and builds the
 * source CommunitiesEntity. Request builders read queries through CommunitiesAccessor and share
 * toEntity and toEntityType for targets, plus MapperUtils.toPagination for paging. The class holds
 * no state, and every conversion is a static call with no required order.
 */
package im.getsocial.sdk.communities.mapping;

import im.getsocial.sdk.actions.impl.converters.ActionConverter;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.ActivitiesQuery;
import im.getsocial.sdk.communities.ActivityButton;
import im.getsocial.sdk.communities.ActivityContent;
import im.getsocial.sdk.communities.AnnouncementsQuery;
import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesEntity;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.CommunitiesSettings;
import im.getsocial.sdk.communities.FollowQuery;
import im.getsocial.sdk.communities.FollowersQuery;
import im.getsocial.sdk.communities.FriendsQuery;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.Mention;
import im.getsocial.sdk.communities.PostActivityTarget;
import im.getsocial.sdk.communities.ReactionsQuery;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.communities.TagsQuery;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.communities.TopicsQuery;
import im.getsocial.sdk.communities.User;
import im.getsocial.sdk.communities.UserBridge;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.communities.UserReactions;
import im.getsocial.sdk.internal.util.PropertiesConverter;
import im.getsocial.sdk.internal.model.AFActivity;
import im.getsocial.sdk.internal.model.ActivityContentModel;
import im.getsocial.sdk.internal.model.AFReaction;
import im.getsocial.sdk.internal.model.AttachmentModel;
import im.getsocial.sdk.internal.model.Button;
import im.getsocial.sdk.internal.model.CreateActivityRequest;
import im.getsocial.sdk.internal.model.CreateActivityResponse;
import im.getsocial.sdk.internal.model.Entity;
import im.getsocial.sdk.internal.model.EntityReference;
import im.getsocial.sdk.internal.model.EntityType;
import im.getsocial.sdk.internal.model.FeedPostType;
import im.getsocial.sdk.internal.model.FindTagsRequest;
import im.getsocial.sdk.internal.model.FindTagsResponse;
import im.getsocial.sdk.internal.model.FollowEntitiesRequest;
import im.getsocial.sdk.internal.model.GetActivitiesV2Request;
import im.getsocial.sdk.internal.model.GetActivitiesV2Response;
import im.getsocial.sdk.internal.model.GetActivityByIDResponse;
import im.getsocial.sdk.internal.model.GetAnnouncementsRequest;
import im.getsocial.sdk.internal.model.GetAnnouncementsResponse;
import im.getsocial.sdk.internal.model.GetEntityFollowersRequest;
import im.getsocial.sdk.internal.model.GetEntityFollowersResponse;
import im.getsocial.sdk.internal.model.GetFriendsRequest;
import im.getsocial.sdk.internal.model.GetFriendsResponse;
import im.getsocial.sdk.internal.model.GetReactionsRequest;
import im.getsocial.sdk.internal.model.GetSuggestedFriendsResponse;
import im.getsocial.sdk.internal.model.GetTopicsRequest;
import im.getsocial.sdk.internal.model.GetTopicsResponse;
import im.getsocial.sdk.internal.model.IsFollowingRequest;
import im.getsocial.sdk.internal.model.THMention;
import im.getsocial.sdk.internal.model.MentionType;
import im.getsocial.sdk.internal.model.ReactionsResponse;
import im.getsocial.sdk.internal.model.SGSettings;
import im.getsocial.sdk.internal.model.THSuggestedFriend;
import im.getsocial.sdk.internal.model.SGTopic;
import im.getsocial.sdk.internal.model.UnfollowEntitiesRequest;
import im.getsocial.sdk.internal.model.UpdateActivityRequest;
import im.getsocial.sdk.internal.model.UpdateActivityResponse;
import im.getsocial.sdk.internal.model.THPublicUser;
import im.getsocial.sdk.internal.model.AFUserReactions;
import im.getsocial.sdk.internal.util.MapperUtils;
import im.getsocial.sdk.internal.media.model.MediaAttachmentInternal;
import im.getsocial.sdk.internal.model.MediaType;
import im.getsocial.sdk.media.MediaAttachment;
import im.getsocial.sdk.media.MediaAttachmentFactory;
import im.getsocial.sdk.user.mapper.UserMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static-only utility; the private constructor stops instantiation, so all use goes through the
 * static methods.
 */
public final class CommunitiesMapper {
    private CommunitiesMapper() {
    }

    /**
     * A missing settings object is replaced by an empty SGSettings so the reads below need no null
     * check. Title and description arrive as locale-keyed maps, and only one value of each is
     * kept, through firstValue. Allowed actions come keyed by integer feed post types and are
     * turned into CommunitiesAction keys by toCommunitiesActions.
     */
    public static Topic toTopic(SGTopic topicInternal) {
        SGSettings settings = topicInternal.settings == null ? new SGSettings() : topicInternal.settings;
        return new Topic(
                topicInternal.id,
                firstValue(topicInternal.title),
                firstValue(topicInternal.topicDescription),
                topicInternal.avatarUrl,
                MapperUtils.toLong(topicInternal.createdAt),
                MapperUtils.toLong(topicInternal.updatedAt),
                MapperUtils.toInt(topicInternal.followersCount),
                MapperUtils.toBoolean(topicInternal.isFollower),
                new CommunitiesSettings(
                        toCommunitiesActions(PropertiesConverter.nullToEmptyMap(settings.allowedActions)),
                        PropertiesConverter.nullToEmptyMap(settings.properties)
                )
        );
    }

    /**
     * safely retrieves first value from the map
     *
     * @return first value from the map or null in case map is empty or null
     */
    private static <T> T firstValue(Map<String, T> map) {
        if (map == null) {
            return null;
        }

        // An empty map gives null like a null map does, so callers cannot tell the two cases
        // apart.
        if (map.isEmpty()) {
            return null;
        }

        // Which entry is first follows the map's own iteration order. With several locales
        // present, the value chosen depends on the map implementation, not on any locale
        // preference.
        return map.values().iterator().next();
    }

    /**
     * Each integer key is looked up as a FeedPostType and fanned out to public actions that all
     * share the entry's boolean. Example: {FEED_POST: true, FEED_POST_INTERACT: false} gives
     * {POST: true, COMMENT: false, REACT: false}. Keys that match no type, or match another type,
     * add nothing, so the result can be smaller than the input or empty.
     */
    private static Map<CommunitiesAction, Boolean> toCommunitiesActions(final Map<Integer, Boolean> feedPostActions) {
        Map<CommunitiesAction, Boolean> actions = new HashMap<>();
        for (Map.Entry<Integer, Boolean> feedPostAction : feedPostActions.entrySet()) {
            CommunitiesAction[] communitiesActions;
            FeedPostType feedPostType = FeedPostType.findByValue(feedPostAction.getKey());
            if (feedPostType == null) {
                // findByValue gives null for an unrecognized integer; the empty array makes the
                // loop below skip that entry instead of failing.
                communitiesActions = new CommunitiesAction[0];
            } else {
                switch (feedPostType) {
                    case FEED_POST:
                        communitiesActions = new CommunitiesAction[]{CommunitiesAction.POST};
                        break;
                    case FEED_POST_INTERACT:
                        // One internal permission covers both commenting and reacting, so both
                        // actions receive the same allowed flag.
                        communitiesActions = new CommunitiesAction[]{CommunitiesAction.COMMENT, CommunitiesAction.REACT};
                        break;
                    default:
                        communitiesActions = new CommunitiesAction[0];
                        break;
                }
            }
            for (CommunitiesAction communitiesAction : communitiesActions) {
                actions.put(communitiesAction, feedPostAction.getValue());
            }
        }
        return actions;
    }

    /**
     * Returns null when the activity has no content in any locale, so callers can receive null for
     * such items. entityReference, when given, is a matched entity-detail entry that overrides the
     * activity's own source.
     */
    private static GetSocialActivity toGetSocialActivity(AFActivity activityInternal, THPublicUser userInternal, EntityReference entityReference) {
        ActivityContentModel content = firstValue(activityInternal.content);
        if (content == null) {
            return null;
        }
        // userInternal is the public user looked up by the caller, or null when the response
        // carries no user data. resolveUser also gets the activity's author, so it has author data
        // to use in either case.
        User user = MapperUtils.resolveUser(userInternal, activityInternal.author);
        // The fields below are read from reactions without a null check, so an activity must carry
        // a reactions object.
        AFUserReactions reactionsInternal = activityInternal.reactions;
        // Mentions are locale-keyed like content, and the first list is taken independently of
        // which content entry was chosen.
        List<THMention> mentionsInternal = firstValue(activityInternal.mentions);

        final String id = activityInternal.id;
        final String text = content.text;
        final List<MediaAttachment> mediaAttachments = MapperUtils.mapList(content.attachments, CommunitiesMapper::toMediaAttachment);
        final String type = activityInternal.contentType;
        final boolean isAnnouncement = MapperUtils.toBoolean(activityInternal.isAnnouncement);
        final int commentsCount = MapperUtils.toInt(reactionsInternal.commentCount);
        final Map<String, Integer> reactions = PropertiesConverter.nullToEmptyMap(reactionsInternal.reactionCount);
        // The user's own reactions go into a set, so a reaction listed twice appears once.
        final Set<String> ownReactions = new HashSet<>(PropertiesConverter.nullToEmptyList(reactionsInternal.myReactions));
        final int viewsCount = MapperUtils.toInt(reactionsInternal.viewCount);
        final Map<String, String> properties = PropertiesConverter.nullToEmptyMap(activityInternal.properties);
        final long creationDate = MapperUtils.toLong(activityInternal.createdAt);
        final List<Mention> mentions = MapperUtils.mapList(mentionsInternal, CommunitiesMapper::toMention);
        final Button apiButton = content.button;
        final ActivityButton button;
        // A button is built only when the content has one; its action passes through
        // ActionConverter to the public action type.
        if (apiButton == null) {
            button = null;
        } else {
            button = ActivityButton.create(apiButton.buttonTitle, ActionConverter.toAction(apiButton.action));
        }
        // A caller-supplied reference takes precedence over the activity's own source. With none
        // supplied, source must be non-null because its fields are read next.
        EntityReference bestMatchingReference = entityReference == null ? activityInternal.source : entityReference;
        // A reference without an entity gets an empty Entity, which leads to UNKNOWN type and a
        // null id below rather than an exception.
        Entity internalEntity = bestMatchingReference.entity == null ? new Entity() : bestMatchingReference.entity;
        CommunitiesEntityType entityType;
        // A null type, an integer EntityType does not recognize, and any type outside the four
        // handled cases all map to UNKNOWN.
        if (internalEntity.entityType == null) {
            entityType = CommunitiesEntityType.UNKNOWN;
        } else {
            EntityType internalEntityType = EntityType.findByValue(internalEntity.entityType);
            if (internalEntityType == null) {
                entityType = CommunitiesEntityType.UNKNOWN;
            } else {
                switch (internalEntityType) {
                    case USER:
                        entityType = CommunitiesEntityType.USER;
                        break;
                    case ACTIVITY:
                        entityType = CommunitiesEntityType.ACTIVITY;
                        break;
                    case TOPIC:
                        entityType = CommunitiesEntityType.TOPIC;
                        break;
                    case APP:
                        entityType = CommunitiesEntityType.APP;
                        break;
                    default:
                        entityType = CommunitiesEntityType.UNKNOWN;
                        break;
                }
            }
        }

        // Type and id come from the entity itself. Follow state, follower count, first-locale
        // title, avatar and allowed actions come from the surrounding reference.
        final CommunitiesEntity communitiesEntity = new CommunitiesEntity(
                entityType,
                internalEntity.id,
                MapperUtils.toBoolean(bestMatchingReference.isFollower),
                MapperUtils.toInt(bestMatchingReference.followersCount),
                firstValue(bestMatchingReference.title),
                bestMatchingReference.avatarUrl,
                toCommunitiesActions(PropertiesConverter.nullToEmptyMap(bestMatchingReference.allowedActions))
        );

        return new GetSocialActivity(
                id,
                text,
                user,
                mediaAttachments,
                type,
                isAnnouncement,
                commentsCount,
                reactions,
                ownReactions,
                viewsCount,
                properties,
                creationDate,
                mentions,
                button,
                communitiesEntity
        );
    }

    /**
     * Start and end offsets are converted with toInt. The type falls back to USER when it is null
     * or unrecognized, so only an explicit APP mention becomes APP.
     */
    static Mention toMention(THMention mentionInternal) {
        final int startIndex = MapperUtils.toInt(mentionInternal.start);
        final int endIndex = MapperUtils.toInt(mentionInternal.end);
        final String userId = mentionInternal.userId;
        Mention.Type type;
        if (mentionInternal.type == null) {
            type = Mention.Type.USER;
        } else {
            MentionType mentionType = MentionType.findByValue(mentionInternal.type);
            if (mentionType == null) {
                type = Mention.Type.USER;
            } else {
                switch (mentionType) {
                    case APP:
                        type = Mention.Type.APP;
                        break;
                    default:
                        type = Mention.Type.USER;
                        break;
                }
            }
        }
        return new Mention(
                startIndex,
                endIndex,
                userId,
                type
        );
    }

    /**
     * A null attachment maps to null; otherwise the factory receives both URLs and decides which
     * kind of attachment to build.
     */
    static MediaAttachment toMediaAttachment(AttachmentModel attachmentModel) {
        if (attachmentModel == null) {
            return null;
        }
        return MediaAttachmentFactory.create(attachmentModel.image, attachmentModel.video);
    }

    /**
     * Each topic goes through toTopic, and the response cursor is passed along so the caller can
     * request the next page.
     */
    public static PagingResult<Topic> toTopics(GetTopicsResponse topicsResponse) {
        return MapperUtils.toPagingResult(topicsResponse.topics, topicsResponse.nextCursor, CommunitiesMapper::toTopic);
    }

    /**
     * Tags are copied into a fresh list and mapped unchanged, so a null tag list yields an empty
     * result rather than null.
     */
    public static List<String> toTags(FindTagsResponse findTagsResponse) {
        return MapperUtils.mapList(new ArrayList<>(PropertiesConverter.nullToEmptyList(findTagsResponse.tags)), tag -> tag);
    }

    public static PagingResult<UserReactions> toReactionsPage(ReactionsResponse reactionsResponse) {
        return MapperUtils.toPagingResult(reactionsResponse.reactions, reactionsResponse.nextCursor, CommunitiesMapper::toUserReactions);
    }

    /**
     * No THPublicUser is supplied, so the user is resolved from the reaction's own author data. The
     * reacting ids are collected into a set, so duplicates collapse.
     */
    static UserReactions toUserReactions(AFReaction afReaction) {
        return new UserReactions(
                MapperUtils.resolveUser(null, afReaction.creator),
                new HashSet<>(PropertiesConverter.nullToEmptyList(afReaction.reactions))
        );
    }

    /**
     * Followers are plain public users, so the shared UserMapper converter is reused for each one.
     */
    public static PagingResult<User> toFollowers(GetEntityFollowersResponse internal) {
        return MapperUtils.toPagingResult(internal.followers, internal.nextCursor, UserMapper::toUser);
    }

    public static PagingResult<GetSocialActivity> toActivities(GetActivitiesV2Response activitiesResponse) {
        // Each activity's author is looked up in the response's users map by id. An author without
        // a userId gets no THPublicUser.
        return MapperUtils.toPagingResult(activitiesResponse.data, activitiesResponse.nextCursor, (AFActivity input) -> {
            // The author lookup reads input.author without a check, so every activity in the
            // response must carry an author object.
            final THPublicUser userInternal = input.author.publicUser == null ? null : PropertiesConverter.nullToEmptyMap(activitiesResponse.authors).get(input.author.publicUser.id);
            EntityReference entityReference = input.source;
            // The entity details list is re-read for each activity. Lookup is a linear scan, so
            // cost grows with activities times entity details.
            List<EntityReference> entities = PropertiesConverter.nullToEmptyList(activitiesResponse.entityDetails);
            EntityReference matchedReference = null;
            // Only activities whose reference carries an entity are matched against the response's
            // entity list. The first entry whose entity is equal wins. With no match
            // matchedReference stays null, and the activity's own reference is used instead.
            if (entityReference != null && entityReference.entity != null) {
                for (EntityReference r : entities) {
                    if (r.entity != null && entityReference.entity.equals(r.entity)) {
                        matchedReference = r;
                        break;
                    }
                }
            }
            return toGetSocialActivity(input, userInternal, matchedReference);
        });
    }

    /**
     * Authors are looked up as in toActivities, but no entity detail matching is done. Each
     * announcement keeps its own source reference.
     */
    public static List<GetSocialActivity> toAnnouncements(GetAnnouncementsResponse announcementsResponse) {
        return MapperUtils.mapList(announcementsResponse.data, announcement -> {
            AFActivity activity = announcement.activity;
            final THPublicUser userInternal = announcement.activity.author.publicUser == null ? null
                    : PropertiesConverter.nullToEmptyMap(announcementsResponse.authors).get(announcement.activity.author.publicUser.id);
            return toGetSocialActivity(activity, userInternal, null);
        });
    }

    /**
     * Create, update and get-by-id responses carry no separate user map, so the author comes from
     * the activity's own author data, and the entity comes from its source.
     */
    public static GetSocialActivity toActivity(CreateActivityResponse createResponse) {
        return toGetSocialActivity(createResponse.activity, null, null);
    }

    public static GetSocialActivity toActivity(UpdateActivityResponse updateResponse) {
        return toGetSocialActivity(updateResponse.activity, null, null);
    }

    public static GetSocialActivity toActivity(GetActivityByIDResponse getActivityByIDResponse) {
        return toGetSocialActivity(getActivityByIDResponse.activity, null, null);
    }

    /**
     * The content goes in under the single given locale. For example, locale "en" gives a content
     * map of {"en": content}. The properties map is copied into a new HashMap, so getProperties
     * must not return null, because the HashMap constructor rejects null.
     */
    public static CreateActivityRequest toCreateActivityRequest(ActivityContent activityContent, PostActivityTarget target, String locale) {
        CreateActivityRequest request = new CreateActivityRequest();
        request.content = new HashMap<>();
        ActivityContentModel content = new ActivityContentModel();
        content.button = toButton(activityContent.getButton());
        content.text = activityContent.getText();
        // An attachment with neither an image nor a video URL becomes null through
        // toAttachmentModel.
        content.attachments = MapperUtils.mapList(activityContent.getAttachments(), CommunitiesMapper::toAttachmentModel);
        request.content.put(locale, content);
        // The post target becomes an Entity; toEntity returns null when the reference or its type
        // is missing, leaving the target unset.
        request.target = toEntity(CommunitiesAccessor.entityOfPostTarget(target));
        request.properties = new HashMap<>(activityContent.getProperties());
        return request;
    }

    /**
     * Built the same way as toCreateActivityRequest, except that the activity is addressed by id
     * instead of by a post target.
     */
    public static UpdateActivityRequest toUpdateActivityRequest(ActivityContent activityContent, String activityId, String locale) {
        UpdateActivityRequest request = new UpdateActivityRequest();
        request.content = new HashMap<>();
        ActivityContentModel content = new ActivityContentModel();
        content.button = toButton(activityContent.getButton());
        content.text = activityContent.getText();
        content.attachments = MapperUtils.mapList(activityContent.getAttachments(), CommunitiesMapper::toAttachmentModel);
        request.content.put(locale, content);
        request.activityId = activityId;
        request.properties = new HashMap<>(activityContent.getProperties());
        return request;
    }

    /**
     * Inverse of the button mapping in toGetSocialActivity: a null button stays null, and the
     * action is converted to its internal form.
     */
    private static Button toButton(ActivityButton activityButton) {
        if (activityButton == null) {
            return null;
        }
        Button button = new Button();
        button.buttonTitle = activityButton.getTitle();
        button.action = ActionConverter.toInternalAction(activityButton.getAction());
        return button;
    }

    private static AttachmentModel toAttachmentModel(MediaAttachment attachment) {
        final MediaAttachmentInternal attachmentInternal = MediaAttachmentFactory.toInternal(attachment);
        AttachmentModel model = new AttachmentModel();
        model.image = attachmentInternal.getUrl(MediaType.IMAGE);
        model.video = attachmentInternal.getUrl(MediaType.VIDEO);
        // An attachment that yields neither URL is sent as null rather than as an empty model.
        if (model.image == null && model.video == null) {
            return null;
        }
        return model;
    }

    public static GetActivitiesV2Request toActivitiesRequest(PagingQuery<ActivitiesQuery> pagingQuery) {
        ActivitiesQuery activitiesQuery = pagingQuery.getQuery();
        GetActivitiesV2Request request = new GetActivitiesV2Request();
        // The search term is sent as a one-element tag list; when it is null the tags field is
        // left null instead of holding a null element.
        request.tags = CommunitiesAccessor.getSearchTerm(activitiesQuery) == null ? null : Collections.singletonList(CommunitiesAccessor.getSearchTerm(activitiesQuery));
        String userId = CommunitiesAccessor.idOf(CommunitiesAccessor.getUserId(activitiesQuery));
        // The author filter is set only when the query names a user, so an unset field means
        // activities from any author.
        if (userId != null) {
            request.author = userId;
        }
        // The feed target is optional for the same reason as in the create request: toEntity
        // yields null when no entity is given.
        request.target = toEntity(CommunitiesAccessor.entityOfActivitiesQuery(activitiesQuery));
        request.pagination = MapperUtils.toPagination(pagingQuery);
        return request;
    }

    /**
     * Announcements are fetched per target only, with no paging or author filter.
     */
    public static GetAnnouncementsRequest toAnnouncementsRequest(AnnouncementsQuery announcementsQuery) {
        final GetAnnouncementsRequest request = new GetAnnouncementsRequest();
        request.target = toEntity(CommunitiesAccessor.entityOfAnnouncementsQuery(announcementsQuery));
        return request;
    }

    /**
     * The reference's type goes to toEntityType without a null check, and a switch on a null enum
     * throws NullPointerException, so follow queries must carry a type. Ids are put into a set, so
     * duplicate ids are sent once.
     */
    public static UnfollowEntitiesRequest toUnfollowRequest(FollowQuery followQuery) {
        final UnfollowEntitiesRequest unfollowRequest = new UnfollowEntitiesRequest();
        final im.getsocial.sdk.communities.entity.EntityReference entityReference = CommunitiesAccessor.entityOfFollowQuery(followQuery);
        unfollowRequest.entityType = toEntityType(entityReference.getType()).value;
        unfollowRequest.entityIds = new HashSet<>(entityReference.getValues());
        return unfollowRequest;
    }

    /**
     * Same shape as the unfollow request, and the same non-null type rule applies.
     */
    public static FollowEntitiesRequest toFollowRequest(FollowQuery followQuery) {
        final FollowEntitiesRequest followRequest = new FollowEntitiesRequest();
        final im.getsocial.sdk.communities.entity.EntityReference entityReference = CommunitiesAccessor.entityOfFollowQuery(followQuery);
        followRequest.entityType = toEntityType(entityReference.getType()).value;
        followRequest.entityIds = new HashSet<>(entityReference.getValues());
        return followRequest;
    }

    /**
     * userId is the user whose following is checked. It is converted separately from the queried
     * entities.
     */
    public static IsFollowingRequest toIsFollowingRequest(FollowQuery followQuery, UserId userId) {
        final IsFollowingRequest isFollowRequest = new IsFollowingRequest();
        final im.getsocial.sdk.communities.entity.EntityReference entityReference = CommunitiesAccessor.entityOfFollowQuery(followQuery);
        isFollowRequest.entityType = toEntityType(entityReference.getType()).value;
        isFollowRequest.entityIds = new HashSet<>(entityReference.getValues());
        // The user id is converted separately, after the entity fields.
        isFollowRequest.userId = CommunitiesAccessor.idOf(userId);
        return isFollowRequest;
    }

    /**
     * Carries only the filter fields; pagination is left unset here and is added by the paged
     * overload.
     */
    public static GetTopicsRequest toTopicsRequest(TopicsQuery topicsQuery) {
        final GetTopicsRequest request = new GetTopicsRequest();
        request.searchTerm = topicsQuery.getSearchTerm();
        request.followedByUserId = CommunitiesAccessor.getFollowedByUserId(topicsQuery);
        return request;
    }

    /**
     * Reuses the unpaged builder, then adds pagination, so both overloads send the same filters.
     */
    public static GetTopicsRequest toTopicsRequest(PagingQuery<TopicsQuery> pagingQuery) {
        final GetTopicsRequest request = toTopicsRequest(pagingQuery.getQuery());
        request.pagination = MapperUtils.toPagination(pagingQuery);
        return request;
    }

    /**
     * The followed entity becomes the request id; it is null when the query's reference or its
     * type is missing.
     */
    public static GetEntityFollowersRequest toFollowersRequest(FollowersQuery followersQuery) {
        GetEntityFollowersRequest request = new GetEntityFollowersRequest();
        request.id = toEntity(CommunitiesAccessor.entityOfFollowersQuery(followersQuery));
        return request;
    }

    public static GetEntityFollowersRequest toFollowersRequest(PagingQuery<FollowersQuery> pagingQuery) {
        GetEntityFollowersRequest request = toFollowersRequest(pagingQuery.getQuery());
        request.pagination = MapperUtils.toPagination(pagingQuery);
        return request;
    }

    /**
     * The reaction field narrows results to one reaction value taken from the query. The target
     * entity and pagination come from the same paging query.
     */
    public static GetReactionsRequest toReactionsRequest(PagingQuery<ReactionsQuery> reactionsPagingQuery) {
        GetReactionsRequest request = new GetReactionsRequest();
        request.pagination = MapperUtils.toPagination(reactionsPagingQuery);
        request.target = toEntity(CommunitiesAccessor.entityOfReactionsQuery(reactionsPagingQuery.getQuery()));
        request.reaction = reactionsPagingQuery.getQuery().getReaction();
        return request;
    }

    public static FindTagsRequest toTagsRequest(TagsQuery tagsQuery) {
        FindTagsRequest request = new FindTagsRequest();
        request.searchTerm = tagsQuery.getSearchTerm();
        // The target is converted only when the query has one; otherwise it stays unset and the
        // tag search is not restricted to a target.
        if (tagsQuery.getTarget() != null) {
            request.target = toEntity(CommunitiesAccessor.entityOfPostTarget(tagsQuery.getTarget()));
        }
        return request;
    }

    /**
     * A missing user becomes an empty THPublicUser, so id, name and avatar are null rather than throwing.
     */
    public static SuggestedFriend toSuggestedFriend(THSuggestedFriend value) {
        THPublicUser user = value.user == null ? new THPublicUser() : value.user;
        SuggestedFriend suggestedFriend = new SuggestedFriend(
                user.id,
                user.displayName,
                user.avatarUrl,
                UserMapper.toIdentityMap(user.identities),
                PropertiesConverter.convert(user.publicProperties),
                MapperUtils.toInt(value.mutualFriends)
        );
        // copy the internal public properties
        UserBridge.setBanData(suggestedFriend, user.internalPublicProperties);
        // Ban data is set after construction from the internal public properties, because the
        // constructor has no parameter for it.
        return suggestedFriend;
    }

    /**
     * The unpaged builder sets the user id, and this overload adds pagination on top of it.
     */
    public static GetFriendsRequest toFriendsRequest(PagingQuery<FriendsQuery> friendsQueryPaging) {
        GetFriendsRequest request = toFriendsRequest(friendsQueryPaging.getQuery());
        request.pagination = MapperUtils.toPagination(friendsQueryPaging);
        return request;
    }

    public static GetFriendsRequest toFriendsRequest(FriendsQuery query) {
        GetFriendsRequest request = new GetFriendsRequest();
        request.userId = CommunitiesAccessor.idOf(query.getUserId());
        return request;
    }

    /**
     * Each suggested friend goes through toSuggestedFriend, so entries without a user still map to
     * objects with null fields.
     */
    public static PagingResult<SuggestedFriend> toSuggestedFriends(GetSuggestedFriendsResponse friends) {
        return MapperUtils.toPagingResult(friends.users, friends.nextCursor, CommunitiesMapper::toSuggestedFriend);
    }

    /**
     * Friends are plain users and reuse the shared UserMapper converter, like the followers page.
     */
    public static PagingResult<User> toUsers(GetFriendsResponse friends) {
        return MapperUtils.toPagingResult(friends.users, friends.nextCursor, UserMapper::toUser);
    }

    /**
     * Only the type and id are carried over. A null reference or a null type yields null, so
     * callers can pass optional targets directly.
     */
    private static Entity toEntity(im.getsocial.sdk.communities.entity.EntityReference reference) {
        if (reference == null || reference.getType() == null) {
            return null;
        }
        Entity entity = new Entity();
        entity.entityType = CommunitiesMapper.toEntityType(reference.getType()).value;
        entity.id = reference.getId();
        return entity;
    }

    /**
     * Direct enum translation for the four known types; any other value maps to UNKNOWN. A null
     * argument throws NullPointerException from the switch, so callers must check for null first,
     * as toEntity does.
     */
    private static EntityType toEntityType(CommunitiesEntityType type) {
        switch (type) {
            case ACTIVITY:
                return EntityType.ACTIVITY;
            case USER:
                return EntityType.USER;
            case APP:
                return EntityType.APP;
            case TOPIC:
                return EntityType.TOPIC;
            default:
                return EntityType.UNKNOWN;
        }
    }

}
