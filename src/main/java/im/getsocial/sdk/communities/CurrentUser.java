/*
 * Extends PrivateUser with the operations that change the logged-in user's account. Each operation
 * creates a new command and passes it this user along with the callbacks, so the work and its
 * outcome are left to the command.
 */
package im.getsocial.sdk.communities;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.user.profile.usecase.RemoveIdentityCommand;
import im.getsocial.sdk.user.profile.usecase.LinkIdentityCommand;
import im.getsocial.sdk.user.profile.usecase.UpdateCurrentUserCommand;

import java.util.Map;

/**
 * Current (logged-in) user
 * <p>
 * Instances of this class contain private information about current user.
 */
public class CurrentUser extends PrivateUser {

    public CurrentUser(final PrivateUser user) {
        super(user);
    }

    public CurrentUser(final String userId,
                       final String displayName,
                       final String avatarUrl,
                       final Map<String, String> identities,
                       final Map<String, String> publicProperties,
                       final Map<String, String> privateProperties,
                       final String password) {
        super(userId, displayName, avatarUrl, identities, publicProperties, privateProperties, password);
    }

    public void updateDetails(UserUpdate userUpdate, CompletionCallback callback, FailureCallback failure) {
        // UserUpdateAccessor turns the UserUpdate into its data before the command runs.
        new UpdateCurrentUserCommand().execute(this, UserUpdateAccessor.getData(userUpdate), callback, failure);
    }

    public void addIdentity(Identity identity, CompletionCallback success, Callback<ConflictUser> conflict, FailureCallback failure) {
        // Unlike the other two operations, this one has a third outcome: the conflict callback,
        // which is given a ConflictUser.
        new LinkIdentityCommand().execute(this, identity, success, conflict, failure);
    }

    public void removeIdentity(String providerId, CompletionCallback callback, FailureCallback failure) {
        // Takes the provider id as a plain string rather than an Identity.
        new RemoveIdentityCommand().execute(this, providerId, callback, failure);
    }
}
