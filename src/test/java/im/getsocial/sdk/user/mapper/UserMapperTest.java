package im.getsocial.sdk.user.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.PrivateUserBridge;
import im.getsocial.sdk.internal.model.Identity2;
import im.getsocial.sdk.internal.model.PrivateUser2;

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

        final Identity2 wire = UserMapper.toIdentity2(Identity.createCustomIdentity("custom", "u1", "token"));
        assertEquals("custom", wire.provider);
        assertEquals("u1", wire.providerId);
        assertEquals("token", wire.accessToken);
    }

    @Test
    public void privateUserKeepsItsPassword() {
        final PrivateUser2 wire = new PrivateUser2();
        wire.id = "u1";
        wire.password = "secret";
        wire.identities = Collections.singletonList(identity("fb", "9"));

        final PrivateUser user = UserMapper.toPrivateUser(wire);

        assertEquals("secret", PrivateUserBridge.getPassword(user));
        assertEquals(Collections.singletonMap("fb", "9"), user.getIdentities());
        assertTrue(user.getPublicProperties().isEmpty());
    }
}
