package im.getsocial.sdk.communities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An optional provider plus user IDs. A null provider means GetSocial IDs, and otherwise the IDs
 * belong to that external provider.
 */
public class UserIdList {
    private final String provider;
    private final List<String> userIds;

    /**
     * Stores the list by reference without copying or checking it.
     */
    public UserIdList(String providerId, List<String> userIds) {
        this.provider = providerId;
        this.userIds = userIds;
    }

    /**
     * Creates the list of GetSocial user IDs
     *
     * @param userIds the user IDs
     * @return query object to search by
     */
    public static UserIdList usersWithIds(String... userIds) {
        // Arrays.asList returns a fixed-size list backed by the varargs array.
        return usersWithIds(Arrays.asList(userIds));
    }

    /**
     * Creates the list of GetSocial user IDs
     *
     * @param userIds the user IDs
     * @return query object to search by
     */
    public static UserIdList usersWithIds(List<String> userIds) {
        return new UserIdList(null, userIds);
    }

    /**
     * Creates the list of external user IDs for specific provider
     *
     * @param providerId the provider id
     * @param userIds    user IDs in external service
     * @return query object to search by
     */
    public static UserIdList usersWithIdentityIds(String providerId, String... userIds) {
        return usersWithIdentityIds(providerId, Arrays.asList(userIds));
    }

    /**
     * Creates the list of external user IDs for specific provider
     *
     * @param providerId the provider id
     * @param userIds    user IDs in external service
     * @return query object to search by
     */
    public static UserIdList usersWithIdentityIds(String providerId, List<String> userIds) {
        return new UserIdList(providerId, userIds);
    }


    @Override
    public String toString() {
        if (provider == null) {
            return "UserIdList [GetSocial User IDs]: " + userIds;
        } else {
            return String.format("UserIdList [Provider(%s) User IDs]: %s", provider, userIds);
        }
    }

    public String getProvider() {
        return provider;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    /**
     * With a null provider this returns the stored list itself. Otherwise it builds a new list, so
     * "p" with ["1", "2"] gives ["p:1", "p:2"], and an empty list gives an empty list.
     */
    final List<String> getPrefixedUserIds() {
        if (provider == null) {
            return userIds;
        } else {
            List<String> prefixedIds = new ArrayList<>();
            for (String userId : userIds) {
                prefixedIds.add(provider + ":" + userId);
            }
            return prefixedIds;
        }
    }


}
