/*
 * Hashes a friend list and keeps the hash as the user's private property "friendlist-hash". create
 * wraps the hash in a UserUpdateData for saving, and isHashChanged hashes the list again and
 * compares the result with the stored value.
 */
package im.getsocial.sdk.communities.friendlist;

import im.getsocial.sdk.communities.CommunitiesAccessor;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.PrivateUserBridge;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.entity.util.HashUtil;
import im.getsocial.sdk.profile.model.UserUpdateData;

import java.util.HashMap;
import java.util.Map;

public final class FriendListHash {
    private FriendListHash() {
    }

    public static UserUpdateData create(UserIdList friendList) {
        String hash = HashUtil.hash(CommunitiesAccessor.idList(friendList));

        UserUpdateData userUpdate = new UserUpdateData();

        Map<String, String> metadata = new HashMap<>();
        // This key must match the one read in isHashChanged.
        metadata.put("friendlist-hash", hash);

        // The update carries only this one private property.
        userUpdate.internalPrivateProperties = metadata;
        return userUpdate;
    }

    // True when the hash stored for the user no longer matches the given friend list.
    public static boolean isHashChanged(UserIdList friendList, PrivateUser privateUser) {
        PrivateUserBridge privateUserBridge = new PrivateUserBridge(privateUser);

        String storedHash = privateUserBridge.getProperty("friendlist-hash");
        String currentHash = HashUtil.hash(CommunitiesAccessor.idList(friendList));

        // The comparison ignores case, and a null stored hash makes equalsIgnoreCase return false,
        // which counts as changed.
        return !currentHash.equalsIgnoreCase(storedHash);
    }
}
