/*
 * User subtype that also carries private properties, a password and a separate properties map,
 * which PrivateUserBridge fills in and copies onto CurrentUser.
 */
package im.getsocial.sdk.communities;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PrivateUser extends User {
    /**
     * Starts empty and is set only through PrivateUserBridge.setProperties; the copy constructor
     * leaves it empty.
     */
    Map<String, String> properties = new HashMap<>();
    Map<String, String> privateProperties;
    String password;

    public PrivateUser(String userId, String displayName, String avatarUrl, Map<String, String> identities, Map<String, String> publicProperties, Map<String, String> privateProperties, String password) {
        super(userId, displayName, avatarUrl, identities, publicProperties, false);
        this.privateProperties = privateProperties;
        this.password = password;
    }

    public PrivateUser(PrivateUser newUser) {
        // Passes along the same map references, so the copy and the source share their identity
        // and property maps.
        this(newUser.id, newUser.displayName, newUser.avatarUrl, newUser.identities, newUser.publicProperties, newUser.privateProperties, newUser.password);
    }

    public Map<String, String> getPrivateProperties() {
        // Throws NullPointerException if privateProperties was constructed as null.
        return Collections.unmodifiableMap(privateProperties);
    }
}
