package im.getsocial.sdk.communities;

import im.getsocial.sdk.profile.model.UserUpdateData;

public final class UserUpdateAccessor {

    private UserUpdateAccessor() {
    }

    /**
     * Exposes the package-private profileMetrics field to code outside this package.
     */
    public static UserUpdateData getProfileMetrics(UserUpdate userUpdate) {
        return userUpdate.profileMetrics;
    }
}
