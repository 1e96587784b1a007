package im.getsocial.sdk.user.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.internal.model.Identity2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class UserMapperTest {

    private static Identity2 identity(String provider, String userId) {
        final Identity2 identity = new Identity2();
        identity.provider = provider;
        identity.providerId = userId;
        return identity;
    }

    @Test
    public void identitiesMapProviderToUserIdAndNullIsEmpty() {
        assertTrue(UserMapper.toIdentityMap(null).isEmpty());
        assertEquals(Collections.singletonMap("fb", "2"), UserMapper.toIdentityMap(Arrays.asList(identity("fb", "1"), identity("fb", "2"))));
    }
}
