/*
 * Keeps the current user and a single attribution record bound to one identity in memory.
 * updateUser and the attribution methods are independent, so switching users does not drop
 * attribution unless onUserSwitched is called.
 */
package im.getsocial.sdk.profile.session;

import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.Identity;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.PrivateUserBridge;
import im.getsocial.sdk.internal.core.inject.Singleton;
import im.getsocial.sdk.profile.model.AttributionInfo;

public class UserSessionStore implements Singleton {

    private CurrentUser currentUser;
    private IdentityBinding binding;

    public final CurrentUser getCurrentUser() {
        return currentUser;
    }

    // Same user: refresh the existing instance in place; otherwise replace it.
    public void updateUser(PrivateUser privateUser) {
        // With current id "u1" and incoming "u1", fields are copied into the existing object, so
        // its holders see the update; incoming "u2" builds a new CurrentUser. A null privateUser
        // throws here when a current user exists.
        if (currentUser != null && currentUser.getId().equals(privateUser.getId())) {
            PrivateUserBridge.copyTo(privateUser, currentUser);
        } else {
            currentUser = new CurrentUser(privateUser);
        }
    }

    public final void putAttributionInfo(Identity identity, AttributionInfo attribution) {
        // Replaces any earlier binding, so only one identity's info is held at a time.
        binding = new IdentityBinding(identity, attribution);
    }

    public void onUserSwitched() {
        binding = null;
    }

    // Returns the stored info only when it was bound to the given identity.
    public final AttributionInfo getAttributionInfo(Identity identity) {
        if (binding == null) {
            return null;
        }
        // Uses Identity.equals, so put(A, info) then get(B) returns null.
        if (binding.identity.equals(identity)) {
            return binding.info;
        }
        return null;
    }


    private static final class IdentityBinding {
        final Identity identity;
        final AttributionInfo info;

        IdentityBinding(Identity identity, AttributionInfo info) {
            this.identity = identity;
            this.info = info;
        }
    }
}
