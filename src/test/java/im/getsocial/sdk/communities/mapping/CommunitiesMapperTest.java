package im.getsocial.sdk.communities.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.CommunitiesAction;
import im.getsocial.sdk.communities.CommunitiesEntity;
import im.getsocial.sdk.communities.CommunitiesEntityType;
import im.getsocial.sdk.communities.GetSocialActivity;
import im.getsocial.sdk.communities.SuggestedFriend;
import im.getsocial.sdk.communities.Topic;
import im.getsocial.sdk.internal.model.Activity2;
import im.getsocial.sdk.internal.model.ActivityContent2;
import im.getsocial.sdk.internal.model.CreateActivityResponse;
import im.getsocial.sdk.internal.model.Entity;
import im.getsocial.sdk.internal.model.EntityReference;
import im.getsocial.sdk.internal.model.EntityType;
import im.getsocial.sdk.internal.model.GetSuggestedFriendsResponse;
import im.getsocial.sdk.internal.model.THSuggestedFriend;
import im.getsocial.sdk.internal.model.Topic2;
import im.getsocial.sdk.internal.model.User2;
import im.getsocial.sdk.internal.model.UserReactions2;

import java.util.Collections;

import org.junit.Test;

public class CommunitiesMapperTest {

    @Test
    public void activitySourceAndCountsLandInTheirOwnSlots() {
        final Activity2 activity = new Activity2();
        activity.id = "a1";
        final ActivityContent2 content = new ActivityContent2();
        content.text = "hello";
        activity.content = Collections.singletonMap("en", content);
        activity.contentType = "post";
        activity.reactions = new UserReactions2();
        activity.reactions.commentCount = 3;
        activity.reactions.reactionCount = Collections.singletonMap("like", 2);
        activity.source = new EntityReference();
        activity.source.entity = new Entity();
        activity.source.entity.id = "t1";
        activity.source.entity.entityType = EntityType.TOPIC.value;
        activity.source.isFollower = true;
        activity.source.followersCount = 7;
        activity.source.title = Collections.singletonMap("en", "Topic");
        final CreateActivityResponse response = new CreateActivityResponse();
        response.activity = activity;

        final GetSocialActivity mapped = CommunitiesMapper.toActivity(response);

        assertEquals("hello", mapped.getText());
        assertEquals("post", mapped.getType());
        assertEquals(3, mapped.getCommentsCount());
        assertEquals(2, mapped.getReactionCount("like"));
        final CommunitiesEntity source = mapped.getSource();
        assertEquals(CommunitiesEntityType.TOPIC, source.getType());
        assertEquals("t1", source.getId());
        assertTrue(source.isFollowedByMe());
        assertEquals(7, source.getFollowersCount());
        assertEquals("Topic", source.getTitle());
    }

    @Test
    public void suggestedFriendKeepsPublicPropertiesAndMutualCount() {
        final THSuggestedFriend friend = new THSuggestedFriend();
        friend.user = new User2();
        friend.user.id = "u2";
        friend.user.publicProperties = Collections.singletonMap("k", "v");
        friend.mutualFriends = 4;
        final GetSuggestedFriendsResponse response = new GetSuggestedFriendsResponse();
        response.users = Collections.singletonList(friend);
        response.nextCursor = "next";

        final PagingResult<SuggestedFriend> page = CommunitiesMapper.toSuggestedFriends(response);

        assertEquals("next", page.nextCursor());
        assertEquals(Collections.singletonMap("k", "v"), page.getEntries().get(0).getPublicProperties());
        assertEquals(4, page.getEntries().get(0).getMutualFriendsCount());
    }

    @Test
    public void topicWithoutSettingsAllowsNoAction() {
        final Topic2 wire = new Topic2();
        wire.id = "t";
        wire.title = Collections.singletonMap("en", "Title");

        final Topic topic = CommunitiesMapper.toTopic(wire);

        assertEquals("Title", topic.getTitle());
        assertFalse(topic.getSettings().isActionAllowed(CommunitiesAction.POST));
    }
}
