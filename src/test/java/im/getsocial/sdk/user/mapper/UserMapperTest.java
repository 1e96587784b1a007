/*
 * Checks UserMapper.toIdentityMap: a null list gives an empty map, and each identity maps its
 * provider to its providerId.
 */
package im.getsocial.sdk.user.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.internal.model.THIdentity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class UserMapperTest {

    private static THIdentity identity(String provider, String userId) {
        final THIdentity identity = new THIdentity();
        identity.provider = provider;
        identity.providerId = userId;
        return identity;
    }

    @Test
    public void identitiesMapProviderToUserIdAndNullIsEmpty() {
        assertTrue(UserMapper.toIdentityMap(null).isEmpty());
        // Both identities use provider fb, and the later one, with id 2, is the value kept.
        assertEquals(Collections.singletonMap("fb", "2"), UserMapper.toIdentityMap(Arrays.asList(identity("fb", "1"), identity("fb", "2"))));
    }
}
