package im.getsocial.sdk.communities;

import im.getsocial.sdk.profile.model.UserUpdateData;

public final class UserUpdateAccessor {

    private UserUpdateAccessor() {
    }

    /**
     * Exposes the package-private data field (the UserUpdateData the update sends) to code outside this package.
     */
    public static UserUpdateData getData(UserUpdate userUpdate) {
        return userUpdate.data;
    }
}
