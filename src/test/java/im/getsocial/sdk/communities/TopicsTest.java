package im.getsocial.sdk.communities;

import static im.getsocial.sdk.communities.FriendsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs C24-C31: the stand-in's topics (from its data file), follows and followers. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void getTopicsPagesTheTopics() {
        final PagingQuery<TopicsQuery> query = new PagingQuery<>(TopicsQuery.all()).withLimit(3);
        final PagingResult<Topic> first = TestBackend.<PagingResult<Topic>>value((ok, fail) -> Communities.getTopics(query, ok, fail));
        assertEquals(Arrays.asList("Cooking", "Travel", "Gaming"), titles(first.getEntries()));
        assertFalse(first.isLastPage());
        final PagingResult<Topic> second = TestBackend.<PagingResult<Topic>>value((ok, fail) -> Communities.getTopics(query.next(first.nextCursor()), ok, fail));
        assertEquals(Arrays.asList("Music", "Sports"), titles(second.getEntries()));
        assertTrue(second.isLastPage());
    }

    @Test
    public void getTopicAnswersTheTopic() {
        final Topic topic = TestBackend.<Topic>value((ok, fail) -> Communities.getTopic("travel", ok, fail));
        assertEquals("travel", topic.getId());
        assertEquals("Travel", topic.getTitle());
        assertEquals("Places to go and how to get there", topic.getDescription());
        assertFalse(topic.isFollower());
    }

    @Test
    public void getTopicsCountCountsTheMatchingTopics() {
        assertEquals(5, (int) TestBackend.<Integer>value((ok, fail) -> Communities.getTopicsCount(TopicsQuery.all(), ok, fail)));
        // "Cooking" and "Gaming"
        assertEquals(2, (int) TestBackend.<Integer>value((ok, fail) -> Communities.getTopicsCount(TopicsQuery.find("ing"), ok, fail)));
    }

    @Test
    public void followAnswersTheTotalFollowsAndMarksTheTopicsFollowed() {
        assertEquals(2, (int) TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("cooking", "music"), ok, fail)));
        assertEquals(3, (int) TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("music", "sports"), ok, fail)));
        final Topic topic = TestBackend.<Topic>value((ok, fail) -> Communities.getTopic("music", ok, fail));
        assertTrue(topic.isFollower());
        assertEquals(1, topic.getFollowersCount());
    }

    @Test
    public void unfollowAnswersTheRemainingFollows() {
        final List<String> others = TestBackend.otherUsers(2);
        TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.users(UserIdList.usersWithIds(others)), ok, fail));
        assertEquals(1, (int) TestBackend.<Integer>value((ok, fail) -> Communities.unfollow(FollowQuery.users(UserIdList.usersWithIds(others.get(0))), ok, fail)));
        TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("gaming"), ok, fail));
        assertEquals(0, (int) TestBackend.<Integer>value((ok, fail) -> Communities.unfollow(FollowQuery.topics("gaming"), ok, fail)));
    }

    @Test
    public void isFollowingAnswersEveryTopicAndUser() {
        final List<String> others = TestBackend.otherUsers(2);
        TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("cooking"), ok, fail));
        TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.users(UserIdList.usersWithIds(others.get(1))), ok, fail));

        final Map<String, Boolean> topics = TestBackend.<Map<String, Boolean>>value((ok, fail) -> Communities.isFollowing(UserId.currentUser(), FollowQuery.topics("cooking", "travel"), ok, fail));
        assertEquals(2, topics.size());
        assertTrue(topics.get("cooking"));
        assertFalse(topics.get("travel"));

        final Map<String, Boolean> users = TestBackend.<Map<String, Boolean>>value((ok, fail) -> Communities.isFollowing(UserId.currentUser(), FollowQuery.users(UserIdList.usersWithIds(others)), ok, fail));
        assertFalse(users.get(others.get(0)));
        assertTrue(users.get(others.get(1)));

        // someone else's follows
        final Map<String, Boolean> theirs = TestBackend.<Map<String, Boolean>>value((ok, fail) -> Communities.isFollowing(UserId.userWithId(others.get(1)), FollowQuery.topics("cooking"), ok, fail));
        assertFalse(theirs.get("cooking"));

        // nothing to ask: answered without a request
        backend.stop();
        assertTrue(TestBackend.<Map<String, Boolean>>value((ok, fail) -> Communities.isFollowing(UserId.currentUser(), FollowQuery.topics(Collections.<String>emptyList()), ok, fail)).isEmpty());
    }

    @Test
    public void getFollowersAnswersTheFollowersOfATopicOrUser() {
        final String first = TestBackend.me();
        TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("sports"), ok, fail));
        TestBackend.newCurrentUser();
        TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("sports"), ok, fail));
        TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.users(UserIdList.usersWithIds(first)), ok, fail));

        final PagingQuery<FollowersQuery> query = new PagingQuery<>(FollowersQuery.ofTopic("sports")).withLimit(1);
        final PagingResult<User> page = TestBackend.<PagingResult<User>>value((ok, fail) -> Communities.getFollowers(query, ok, fail));
        assertEquals(1, page.getEntries().size());
        assertFalse(page.isLastPage());
        final PagingResult<User> rest = TestBackend.<PagingResult<User>>value((ok, fail) -> Communities.getFollowers(query.next(page.nextCursor()), ok, fail));
        assertTrue(rest.isLastPage());
        assertEquals(2, ids(page.getEntries()).size() + ids(rest.getEntries()).size());

        assertEquals(Collections.singletonList(TestBackend.me()), ids(TestBackend.<PagingResult<User>>value((ok, fail) -> Communities.getFollowers(new PagingQuery<>(FollowersQuery.ofUser(UserId.userWithId(first))), ok, fail)).getEntries()));
    }

    @Test
    public void getFollowersCountCountsTheFollowers() {
        TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("music"), ok, fail));
        TestBackend.newCurrentUser();
        TestBackend.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("music"), ok, fail));
        assertEquals(2, (int) TestBackend.<Integer>value((ok, fail) -> Communities.getFollowersCount(FollowersQuery.ofTopic("music"), ok, fail)));
        assertEquals(0, (int) TestBackend.<Integer>value((ok, fail) -> Communities.getFollowersCount(FollowersQuery.ofTopic("travel"), ok, fail)));
    }

    private static List<String> titles(List<Topic> topics) {
        final java.util.ArrayList<String> titles = new java.util.ArrayList<>();
        for (Topic topic : topics) {
            titles.add(topic.getTitle());
        }
        return titles;
    }
}
