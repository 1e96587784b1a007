/*
 * Tests topic and follow calls of Communities against a backend started and initialized for each
 * test and stopped after it. Topic tests page and count the topic list and read one topic by id.
 * Follow tests follow topics or users, switch to new current users with StandIn.newCurrentUser,
 * and read the result through isFollowing, follower pages and follower counts. Ids come from
 * FriendsTest.ids and titles from the local helper, both keeping page order.
 */
package im.getsocial.sdk.communities;

import static im.getsocial.sdk.communities.FriendsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.StandIn;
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
import org.robolectric.RuntimeEnvironment;

/** The stand-in's topics (from its data file), follows and followers. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    /**
     * Kept so tearDown can stop it and so a test can stop it early to show that a call makes no
     * request.
     */
    private StandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start(RuntimeEnvironment.getApplication());
        StandIn.init("test-app");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void getTopicsPagesTheTopics() {
        // A limit of 3 over five topics gives a page of 3 and a last page of 2.
        final PagingQuery<TopicsQuery> query = new PagingQuery<>(TopicsQuery.all()).withLimit(3);
        final PagingResult<Topic> first = StandIn.<PagingResult<Topic>>value((ok, fail) -> Communities.getTopics(query, ok, fail));
        // The titles are checked in the exact order the page returns them.
        assertEquals(Arrays.asList("Cooking", "Travel", "Gaming"), titles(first.getEntries()));
        assertFalse(first.isLastPage());
        final PagingResult<Topic> second = StandIn.<PagingResult<Topic>>value((ok, fail) -> Communities.getTopics(query.next(first.nextCursor()), ok, fail));
        assertEquals(Arrays.asList("Music", "Sports"), titles(second.getEntries()));
        assertTrue(second.isLastPage());
    }

    @Test
    public void getTopicAnswersTheTopic() {
        // Looked up by the lowercase id; the title is capitalized.
        final Topic topic = StandIn.<Topic>value((ok, fail) -> Communities.getTopic("travel", ok, fail));
        assertEquals("travel", topic.getId());
        assertEquals("Travel", topic.getTitle());
        assertEquals("Places to go and how to get there", topic.getDescription());
        // Nobody in this test follows the topic, so the current user is not a follower.
        assertFalse(topic.isFollower());
    }

    @Test
    public void getTopicsCountCountsTheMatchingTopics() {
        // "Cooking" and "Gaming"
        assertEquals(2, (int) StandIn.<Integer>value((ok, fail) -> Communities.getTopicsCount(TopicsQuery.find("ing"), ok, fail)));
    }

    @Test
    public void followAnswersTheTotalFollowsAndMarksTheTopicsFollowed() {
        // The answer is the current user's total number of follows, here 2 topics.
        assertEquals(2, (int) StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("cooking", "music"), ok, fail)));
        final Topic topic = StandIn.<Topic>value((ok, fail) -> Communities.getTopic("music", ok, fail));
        assertTrue(topic.isFollower());
        // The current user is the topic's only follower, so the count is 1.
        assertEquals(1, topic.getFollowersCount());
    }

    @Test
    public void unfollowAnswersTheRemainingFollows() {
        final List<String> others = StandIn.otherUsers(3);
        // The same follow call takes users instead of topics; three users are followed.
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.users(UserIdList.usersWithIds(others)), ok, fail));
        // Unfollowing the first and third leaves 3 - 2 = 1 follow, which is the answer.
        assertEquals(1, (int) StandIn.<Integer>value((ok, fail) -> Communities.unfollow(FollowQuery.users(UserIdList.usersWithIds(others.get(0), others.get(2))), ok, fail)));
    }

    @Test
    public void isFollowingAnswersEveryTopicAndUser() {
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("cooking"), ok, fail));

        // Every asked topic gets an entry: true for the one followed, false for the other.
        final Map<String, Boolean> topics = StandIn.<Map<String, Boolean>>value((ok, fail) -> Communities.isFollowing(UserId.currentUser(), FollowQuery.topics("cooking", "travel"), ok, fail));
        assertEquals(2, topics.size());
        assertTrue(topics.get("cooking"));
        assertFalse(topics.get("travel"));

        // nothing to ask: answered without a request
        backend.stop();
        assertTrue(StandIn.<Map<String, Boolean>>value((ok, fail) -> Communities.isFollowing(UserId.currentUser(), FollowQuery.topics(Collections.<String>emptyList()), ok, fail)).isEmpty());
    }

    @Test
    public void getFollowersPagesTheFollowersOfATopic() {
        // Keeps the first user's id before switching users.
        final String first = StandIn.me();
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("sports"), ok, fail));
        // A second user also follows the topic, so it has two followers.
        StandIn.newCurrentUser();
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("sports"), ok, fail));

        // A limit of 1 over two followers gives two pages.
        final PagingQuery<FollowersQuery> query = new PagingQuery<>(FollowersQuery.ofTopic("sports")).withLimit(1);
        final PagingResult<User> page = StandIn.<PagingResult<User>>value((ok, fail) -> Communities.getFollowers(query, ok, fail));
        assertEquals(1, page.getEntries().size());
        assertFalse(page.isLastPage());
        final PagingResult<User> rest = StandIn.<PagingResult<User>>value((ok, fail) -> Communities.getFollowers(query.next(page.nextCursor()), ok, fail));
        assertTrue(rest.isLastPage());
        final List<String> followers = new java.util.ArrayList<>(ids(page.getEntries()));
        followers.addAll(ids(rest.getEntries()));
        // StandIn.me() now answers the second user, so the set holds both followers.
        assertEquals(new java.util.HashSet<>(Arrays.asList(first, StandIn.me())), new java.util.HashSet<>(followers));
    }

    @Test
    public void getFollowersCountCountsTheFollowers() {
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("music"), ok, fail));
        StandIn.newCurrentUser();
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.topics("music"), ok, fail));
        // Two different users followed the topic, one follow each.
        assertEquals(2, (int) StandIn.<Integer>value((ok, fail) -> Communities.getFollowersCount(FollowersQuery.ofTopic("music"), ok, fail)));
    }

    /**
     * Keeps page order so that titles can be compared to an ordered list.
     */
    private static List<String> titles(List<Topic> topics) {
        final java.util.ArrayList<String> titles = new java.util.ArrayList<>();
        for (Topic topic : topics) {
            titles.add(topic.getTitle());
        }
        return titles;
    }
}
