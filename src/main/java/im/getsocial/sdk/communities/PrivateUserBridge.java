/*
 * Static helpers that reach PrivateUser's package-private fields from outside the package, chiefly
 * to copy a PrivateUser's state onto a CurrentUser.
 */
package im.getsocial.sdk.communities;

import java.util.Map;
import im.getsocial.sdk.internal.util.PropertiesConverter;

public class PrivateUserBridge extends UserBridge {
    private final PrivateUser privateUser;

    public PrivateUserBridge(PrivateUser privateUser) {
        super(privateUser);
        this.privateUser = privateUser;
    }

    public static void setProperties(PrivateUser privateUser, Map<String, String> properties) {
        // Replaces the whole map with the converted one instead of merging into it.
        privateUser.properties = PropertiesConverter.convert(properties);
    }

    public static String getPassword(PrivateUser privateUser) {
        return privateUser.password;
    }

    /**
     * Assigns references, so afterwards both objects share the same maps; the id is not copied, so
     * the current user keeps its own.
     */
    public static void copyTo(PrivateUser privateUser, CurrentUser currentUser) {
        currentUser.displayName = privateUser.displayName;
        currentUser.avatarUrl = privateUser.avatarUrl;
        currentUser.identities = privateUser.identities;
        currentUser.properties = privateUser.properties;
        currentUser.banData = privateUser.banData;
        currentUser.publicProperties = privateUser.publicProperties;
        currentUser.privateProperties = privateUser.privateProperties;
        currentUser.password = privateUser.password;
    }

    /**
     * Reads the map that setProperties last installed, not the public or private properties.
     */
    public final String getProperty(String propertyKey) {
        return privateUser.properties.get(propertyKey);
    }
}
