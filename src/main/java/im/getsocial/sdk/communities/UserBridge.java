/*
 * Lets outside code set a User's package-private ban data.
 */
package im.getsocial.sdk.communities;

import java.util.Map;
import im.getsocial.sdk.internal.util.PropertiesConverter;

public class UserBridge {
    private final User user;

    public UserBridge(User user) {
        this.user = user;
    }

    public static void setBanData(User user, Map<String, String> banData) {
        // User.getBanInfo reads "ban_expiry" and "ban_reason" from this map.
        user.banData = PropertiesConverter.convert(banData);
    }
}
