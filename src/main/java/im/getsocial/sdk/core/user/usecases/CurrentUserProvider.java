package im.getsocial.sdk.core.user.usecases;

import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.profile.session.UserSessionStore;

/**
 * Reads the current user from the session store; null until the SDK has authenticated a user.
 */
public final class CurrentUserProvider {

    @Inject
    UserSessionStore userSessionStore;

    public CurrentUserProvider() {
        Injector.inject(this);
    }

    public CurrentUser getCurrentUser() {
        return userSessionStore.getCurrentUser();
    }
}
