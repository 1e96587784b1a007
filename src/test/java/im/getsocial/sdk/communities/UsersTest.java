/*
 * Tests user lookup calls of Communities against a backend started for each test: one user by id,
 * an unknown id, several users by id, users paged by a follow query, and counts by a name search.
 * The helper named gives the current user a display name and then switches to a new current user.
 * This leaves named users behind as other users for later lookups.
 */
package im.getsocial.sdk.communities;

import static im.getsocial.sdk.communities.FriendsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.Communities;
import im.getsocial.sdk.StandIn;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocial;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Other users, as the backend stand-in knows them. */
@RunWith(RobolectricTestRunner.class)
public class UsersTest {
    /**
     * Kept so tearDown can stop the backend after each test.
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
    public void getUserAnswersTheUser() {
        final String other = named("Ada Lovelace");
        // Looked up as another user, because named has already switched away from it.
        final User user = StandIn.<User>value((ok, fail) -> Communities.getUser(UserId.userWithId(other), ok, fail));
        assertEquals(other, user.getId());
        assertEquals("Ada Lovelace", user.getDisplayName());
    }

    /** Names the current user, then becomes a new one; returns the named user's id. */
    private static String named(final String displayName) {
        // The name is set before switching, so it belongs to the user whose id is returned.
        StandIn.done((ok, fail) -> GetSocial.getCurrentUser().updateDetails(new UserUpdate().updateDisplayName(displayName), ok, fail));
        final String id = StandIn.me();
        StandIn.newCurrentUser();
        return id;
    }

    @Test
    public void getUserOfAnUnknownIdFailsWithIllegalArgument() {
        // The fail callback's error is captured; an id the backend does not know gives
        // ILLEGAL_ARGUMENT.
        final GetSocialError error = StandIn.<User>error((ok, fail) -> Communities.getUser(UserId.userWithId("no-such-user"), ok, fail));
        assertEquals(ErrorCode.ILLEGAL_ARGUMENT, error.getCode());
    }

    @Test
    public void getUsersByIdsAnswersAUserForEachKnownId() {
        final List<String> others = StandIn.otherUsers(2);
        // The unknown id is simply left out of the map, so its keys are exactly the two known ids.
        final Map<String, User> users = StandIn.<Map<String, User>>value((ok, fail) -> Communities.getUsers(UserIdList.usersWithIds(others.get(0), others.get(1), "no-such-user"), ok, fail));
        assertEquals(new HashSet<>(others), users.keySet());
        assertEquals(others.get(1), users.get(others.get(1)).getId());
    }

    @Test
    public void getUsersByQueryPagesTheMatchingUsers() {
        final List<String> others = StandIn.otherUsers(3);
        // Only the first and third users are followed, so the query below must skip the second.
        StandIn.<Integer>value((ok, fail) -> Communities.follow(FollowQuery.users(UserIdList.usersWithIds(others.get(0), others.get(2))), ok, fail));
        // A limit of 1 over two followed users gives two pages.
        final PagingQuery<UsersQuery> query = new PagingQuery<>(UsersQuery.followedByUser(UserId.currentUser())).withLimit(1);
        final PagingResult<User> first = StandIn.<PagingResult<User>>value((ok, fail) -> Communities.getUsers(query, ok, fail));
        assertEquals(1, first.getEntries().size());
        assertFalse(first.isLastPage());
        final PagingResult<User> second = StandIn.<PagingResult<User>>value((ok, fail) -> Communities.getUsers(query.next(first.nextCursor()), ok, fail));
        assertTrue(second.isLastPage());
        final HashSet<String> found = new HashSet<>(ids(first.getEntries()));
        found.addAll(ids(second.getEntries()));
        assertEquals(new HashSet<>(java.util.Arrays.asList(others.get(0), others.get(2))), found);
    }

    @Test
    public void getUsersCountCountsTheMatchingUsers() {
        named("Ada Lovelace");
        named("Ada Byron");
        // Only one of the two names contains "Lovelace".
        assertEquals(1, (int) StandIn.<Integer>value((ok, fail) -> Communities.getUsersCount(UsersQuery.find("Lovelace"), ok, fail)));
        // Lowercase "ada" matches both "Ada Lovelace" and "Ada Byron", so the search does not
        // depend on letter case.
        assertEquals(2, (int) StandIn.<Integer>value((ok, fail) -> Communities.getUsersCount(UsersQuery.find("ada"), ok, fail)));
    }
}
