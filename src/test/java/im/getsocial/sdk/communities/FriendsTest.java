/*
 * Tests the friend calls of Communities against a backend that setUp starts and inits for each
 * test and tearDown stops. Each test asks StandIn.otherUsers for a few user ids, changes the
 * current user's friends, then reads the result back through counts, maps, pages or suggestions.
 * Every call is run through StandIn.value, which hands the call its ok and fail callbacks and
 * gives the test the answered value. Two tests stop the backend partway through, so the calls
 * after that pass only if they are answered without a request.
 */
package im.getsocial.sdk.communities;

import static im.getsocial.sdk.StandIn.me;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.StandIn;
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
import org.robolectric.RuntimeEnvironment;

/** Friends of the current user, kept by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * Kept so tearDown can stop it, and so a test can stop it early; after that, any call that
     * still needs a request fails.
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
    public void addFriendsAnswersTheNewTotal() {
        final List<String> others = StandIn.otherUsers(2);
        // Starting with no friends, adding two answers the new total, 0 + 2 = 2, not the number
        // just added.
        assertEquals(2, (int) StandIn.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others.get(0), others.get(1)), ok, fail)));
    }

    @Test
    public void removeFriendsAnswersTheRemainingTotal() {
        final List<String> others = StandIn.otherUsers(3);
        StandIn.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others), ok, fail));
        // Three friends less the first and third leaves 3 - 2 = 1, which is the answered total.
        assertEquals(1, (int) StandIn.<Integer>value((ok, fail) -> Communities.removeFriends(UserIdList.usersWithIds(others.get(0), others.get(2)), ok, fail)));
        // Lists the current user's friends in a default first page; the single id left must be the
        // middle one.
        assertEquals(Collections.singletonList(others.get(1)), ids(StandIn.<PagingResult<User>>value((ok, fail) -> Communities.getFriends(new PagingQuery<>(FriendsQuery.ofUser(UserId.currentUser())), ok, fail)).getEntries()));
    }

    @Test
    public void setFriendsReplacesTheFriendsAndAnUnchangedListIsAnsweredWithoutARequest() {
        final List<String> others = StandIn.otherUsers(3);
        // Makes the first id a friend, so the setFriends below has something to drop.
        StandIn.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others.get(0)), ok, fail));
        // setFriends replaces the list instead of adding to it, so the answer is 2 and not 1 + 2 =
        // 3.
        assertEquals(2, (int) StandIn.<Integer>value((ok, fail) -> Communities.setFriends(UserIdList.usersWithIds(others.get(1), others.get(2)), ok, fail)));
        // Asks about all three ids to show the first was dropped and the other two were added.
        final Map<String, Boolean> friends = StandIn.<Map<String, Boolean>>value((ok, fail) -> Communities.areFriends(UserIdList.usersWithIds(others), ok, fail));
        assertFalse(friends.get(others.get(0)));
        assertTrue(friends.get(others.get(1)));
        assertTrue(friends.get(others.get(2)));

        // the same list again: the stored friend-list hash answers it; with the backend gone a
        // request would fail
        backend.stop();
        // Same two ids as before; the answer of 2 arrives even though the backend is stopped.
        assertEquals(2, (int) StandIn.<Integer>value((ok, fail) -> Communities.setFriends(UserIdList.usersWithIds(others.get(1), others.get(2)), ok, fail)));
    }

    @Test
    public void isFriendTellsFriendsFromOthers() {
        final List<String> others = StandIn.otherUsers(2);
        StandIn.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others.get(0)), ok, fail));
        // Only the first id was added, so the second must answer false.
        assertTrue(StandIn.<Boolean>value((ok, fail) -> Communities.isFriend(UserId.userWithId(others.get(0)), ok, fail)));
        assertFalse(StandIn.<Boolean>value((ok, fail) -> Communities.isFriend(UserId.userWithId(others.get(1)), ok, fail)));
    }

    @Test
    public void areFriendsAnswersEveryIdAndAnEmptyListWithoutARequest() {
        final List<String> others = StandIn.otherUsers(2);
        StandIn.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others.get(1)), ok, fail));
        // The map holds an entry for every asked id, false for a non-friend, so its size is 2 even
        // though only one is a friend.
        final Map<String, Boolean> friends = StandIn.<Map<String, Boolean>>value((ok, fail) -> Communities.areFriends(UserIdList.usersWithIds(others), ok, fail));
        assertEquals(2, friends.size());
        assertFalse(friends.get(others.get(0)));
        assertTrue(friends.get(others.get(1)));

        backend.stop();
        // An empty id list gives an empty map while the backend is stopped.
        assertTrue(StandIn.<Map<String, Boolean>>value((ok, fail) -> Communities.areFriends(UserIdList.usersWithIds(new ArrayList<String>()), ok, fail)).isEmpty());
    }

    @Test
    public void getFriendsCountCountsTheFriendsOfAUser() {
        final List<String> others = StandIn.otherUsers(3);
        StandIn.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others), ok, fail));
        // Counts the current user's friends: all three ids added above.
        assertEquals(3, (int) StandIn.<Integer>value((ok, fail) -> Communities.getFriendsCount(FriendsQuery.ofUser(UserId.currentUser()), ok, fail)));
    }

    @Test
    public void getFriendsPagesWithTheCursorOfThePreviousPage() {
        final List<String> others = StandIn.otherUsers(3);
        StandIn.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(others), ok, fail));
        // A limit of 2 over 3 friends gives one full page and one page holding the single
        // remaining friend.
        final PagingQuery<FriendsQuery> query = new PagingQuery<>(FriendsQuery.ofUser(UserId.currentUser())).withLimit(2);
        final PagingResult<User> first = StandIn.<PagingResult<User>>value((ok, fail) -> Communities.getFriends(query, ok, fail));
        assertEquals(2, first.getEntries().size());
        assertFalse(first.isLastPage());
        // query.next with the first page's cursor asks for the page after it; that one holds 1
        // entry and is the last.
        final PagingResult<User> second = StandIn.<PagingResult<User>>value((ok, fail) -> Communities.getFriends(query.next(first.nextCursor()), ok, fail));
        assertEquals(1, second.getEntries().size());
        assertTrue(second.isLastPage());

        final List<String> all = new ArrayList<>(ids(first.getEntries()));
        all.addAll(ids(second.getEntries()));
        // Compared as sets, because only the membership of the two pages together is checked, not
        // their order.
        assertEquals(new HashSet<>(others), new HashSet<>(all));
    }

    @Test
    public void getSuggestedFriendsSuggestsFriendsOfFriends() {
        // The first user, who becomes the shared friend of the two users made next.
        final String common = me();
        // Switches to a new current user and keeps its id; this user gets a public city property
        // and the first user as a friend.
        final String friendOfCommon = StandIn.newCurrentUser();
        StandIn.done((ok, fail) -> GetSocial.getCurrentUser().updateDetails(new UserUpdate().setPublicProperty("city", "Riga"), ok, fail));
        StandIn.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(common), ok, fail));
        // A third user, also friends with the first, so the second user is a friend of a friend
        // with exactly one mutual friend.
        StandIn.newCurrentUser();
        StandIn.<Integer>value((ok, fail) -> Communities.addFriends(UserIdList.usersWithIds(common), ok, fail));

        // Asked as the third user, so the only suggestion is the second user.
        final PagingResult<SuggestedFriend> suggested = StandIn.<PagingResult<SuggestedFriend>>value((ok, fail) -> Communities.getSuggestedFriends(new SimplePagingQuery(), ok, fail));
        assertEquals(1, suggested.getEntries().size());
        assertEquals(friendOfCommon, suggested.getEntries().get(0).getId());
        assertEquals(1, suggested.getEntries().get(0).getMutualFriendsCount());
        // The suggestion carries the public property the second user set.
        assertEquals("Riga", suggested.getEntries().get(0).getPublicProperties().get("city"));
    }

    /**
     * Collects user ids in the list's own order; TopicsTest and UsersTest import it statically.
     */
    static List<String> ids(List<? extends User> users) {
        final List<String> ids = new ArrayList<>();
        for (User user : users) {
            ids.add(user.getId());
        }
        return ids;
    }
}
