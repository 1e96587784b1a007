package im.getsocial.sdk.communities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class CommunitiesAccessorTest {

    @Test
    public void identityIdsAreSentPrefixedWithTheirProvider() {
        assertEquals(Arrays.asList("fb:1", "fb:2"), CommunitiesAccessor.toIds(UserIdList.usersWithIdentityIds("fb", "1", "2")));
        assertEquals(Arrays.asList("1", "2"), CommunitiesAccessor.toIds(UserIdList.usersWithIds("1", "2")));
        assertEquals("fb:x", CommunitiesAccessor.idOf(UserId.userWithIdentityId("fb", "x")));
        assertEquals("7", CommunitiesAccessor.idOf(UserId.userWithId("7")));
        assertNull(CommunitiesAccessor.idOf(null));
    }
}
