package im.getsocial.sdk.communities;

import static im.getsocial.sdk.communities.TestBackend.me;
import static im.getsocial.sdk.communities.TestBackend.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.common.SimplePagingQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs C1-C8: friends of the current user, kept by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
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
    public void addFriendsAnswersTheNewTotal() {
        final List<String> others = TestBackend.otherUsers(3);
        assertEquals(2, (int) TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others.get(0), others.get(1)), ok, fail)));
        // the total, not the number added: one new friend and one already there
        assertEquals(3, (int) TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others.get(1), others.get(2)), ok, fail)));
    }

    @Test
    public void removeFriendsAnswersTheRemainingTotal() {
        final List<String> others = TestBackend.otherUsers(3);
        TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others), ok, fail));
        assertEquals(1, (int) TestBackend.<Integer>value((ok, fail) -> Communities.removeFriends(UserIdList.usersWithIds(others.get(0), others.get(2)), ok, fail)));
        assertEquals(Collections.singletonList(others.get(1)), ids(TestBackend.<PagingResult<User>>value((ok, fail) -> Communities.getFriends(new PagingQuery<>(FriendsQuery.ofUser(UserId.currentUser())), ok, fail)).getEntries()));
    }

    @Test
    public void setFriendsReplacesTheFriendsAndAnUnchangedListIsAnsweredWithoutARequest() {
        final List<String> others = TestBackend.otherUsers(3);
        TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others.get(0)), ok, fail));
        assertEquals(2, (int) TestBackend.<Integer>value((ok, fail) -> Communities.setFriends(UserIdList.usersWithIds(others.get(1), others.get(2)), ok, fail)));
        final Map<String, Boolean> friends = TestBackend.<Map<String, Boolean>>value((ok, fail) -> Communities.areFriends(UserIdList.usersWithIds(others), ok, fail));
        assertFalse(friends.get(others.get(0)));
        assertTrue(friends.get(others.get(1)));
        assertTrue(friends.get(others.get(2)));

        // the same list again: the stored friend-list hash answers it; with the backend gone a
        // request would fail
        backend.stop();
        assertEquals(2, (int) TestBackend.<Integer>value((ok, fail) -> Communities.setFriends(UserIdList.usersWithIds(others.get(1), others.get(2)), ok, fail)));
    }

    @Test
    public void isFriendTellsFriendsFromOthers() {
        final List<String> others = TestBackend.otherUsers(2);
        TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others.get(0)), ok, fail));
        assertTrue(TestBackend.<Boolean>value((ok, fail) -> Communities.isFriend(UserId.userWithId(others.get(0)), ok, fail)));
        assertFalse(TestBackend.<Boolean>value((ok, fail) -> Communities.isFriend(UserId.userWithId(others.get(1)), ok, fail)));
    }

    @Test
    public void areFriendsAnswersEveryIdAndAnEmptyListWithoutARequest() {
        final List<String> others = TestBackend.otherUsers(2);
        TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others.get(1)), ok, fail));
        final Map<String, Boolean> friends = TestBackend.<Map<String, Boolean>>value((ok, fail) -> Communities.areFriends(UserIdList.usersWithIds(others), ok, fail));
        assertEquals(2, friends.size());
        assertFalse(friends.get(others.get(0)));
        assertTrue(friends.get(others.get(1)));

        backend.stop();
        assertTrue(TestBackend.<Map<String, Boolean>>value((ok, fail) -> Communities.areFriends(UserIdList.usersWithIds(new ArrayList<String>()), ok, fail)).isEmpty());
    }

    @Test
    public void getFriendsCountCountsTheFriendsOfAUser() {
        final List<String> others = TestBackend.otherUsers(3);
        TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others), ok, fail));
        assertEquals(3, (int) TestBackend.<Integer>value((ok, fail) -> Communities.getFriendsCount(FriendsQuery.ofUser(UserId.currentUser()), ok, fail)));
        // friendship goes both ways
        assertEquals(1, (int) TestBackend.<Integer>value((ok, fail) -> Communities.getFriendsCount(FriendsQuery.ofUser(UserId.userWithId(others.get(0))), ok, fail)));
    }

    @Test
    public void getFriendsPagesWithTheCursorOfThePreviousPage() {
        final List<String> others = TestBackend.otherUsers(3);
        TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others), ok, fail));
        final PagingQuery<FriendsQuery> query = new PagingQuery<>(FriendsQuery.ofUser(UserId.currentUser())).withLimit(2);
        final PagingResult<User> first = TestBackend.<PagingResult<User>>value((ok, fail) -> Communities.getFriends(query, ok, fail));
        assertEquals(2, first.getEntries().size());
        assertFalse(first.isLastPage());
        final PagingResult<User> second = TestBackend.<PagingResult<User>>value((ok, fail) -> Communities.getFriends(query.next(first.nextCursor()), ok, fail));
        assertEquals(1, second.getEntries().size());
        assertTrue(second.isLastPage());

        final List<String> all = new ArrayList<>(ids(first.getEntries()));
        all.addAll(ids(second.getEntries()));
        assertEquals(new HashSet<>(others), new HashSet<>(all));
    }

    @Test
    public void getSuggestedFriendsSuggestsFriendsOfFriends() {
        final String common = me();
        final String friendOfCommon = TestBackend.newCurrentUser();
        TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(common), ok, fail));
        TestBackend.newCurrentUser();
        TestBackend.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(common), ok, fail));

        final PagingResult<SuggestedFriend> suggested = TestBackend.<PagingResult<SuggestedFriend>>value((ok, fail) -> Communities.getSuggestedFriends(new SimplePagingQuery(), ok, fail));
        assertEquals(1, suggested.getEntries().size());
        assertEquals(friendOfCommon, suggested.getEntries().get(0).getId());
        assertEquals(1, suggested.getEntries().get(0).getMutualFriendsCount());
    }

    static List<String> ids(List<? extends User> users) {
        final List<String> ids = new ArrayList<>();
        for (User user : users) {
            ids.add(user.getId());
        }
        return ids;
    }
}
