/*
 * Replaces the current user's friend list, skipping the request when a hash of the list shows no
 * change. The session's current user is checked synchronously before anything is queued; then the
 * new list is sent and, on success, a fresh list hash is stored on the user profile and the
 * returned user saved in the session store.
 */
package im.getsocial.sdk.communities.async.calls;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.profile.session.UserSessionStore;
import im.getsocial.sdk.communities.CurrentUser;
import im.getsocial.sdk.communities.PrivateUser;
import im.getsocial.sdk.communities.UserIdList;
import im.getsocial.sdk.communities.friendlist.FriendListHash;
import im.getsocial.sdk.internal.AsyncResult;
import im.getsocial.sdk.internal.Checkable;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.internal.core.inject.Inject;

public class SetFriendsCall extends BaseAsyncAction
{

    @Inject
    UserSessionStore userSessionStore;

    public final void execute(final UserIdList userIdList, final Callback<Integer> callback, FailureCallback failure)
    {
        // Read on the calling thread before the async execute, so both early exits below answer at
        // once.
        final CurrentUser currentUser = userSessionStore.getCurrentUser();
        if (currentUser == null)
        {
            // Without a current user there is no stored hash to compare against, so the call fails
            // with an illegal state error.
            failure.onFailure(new GetSocialError(ErrorCode.ILLEGAL_STATE, "Can not call setFriends before SDK is initialized"));
            return;
        }

        // Friend list is unchanged, no request needed
        if (!FriendListHash.isHashChanged(userIdList, currentUser))
        {
            // The count is the local list size, e.g. 3 ids give 3, not a server value.
            callback.onSuccess(userIdList.getUserIds().size());
            return;
        }

        execute(new Checkable<AsyncResult<Integer>>() {
            @Override
            public AsyncResult<Integer> call() {
                // The hash update starts only after setFriends succeeds, so a failed set never
                // marks the list as current; its outcome is not waited for, and the setFriends
                // result is returned either way.
                AsyncResult<Integer> result = api().setFriends(userIdList);
                if (result.isSuccess()) {
                    api().updateUser(FriendListHash.create(userIdList)).then(new AsyncResult.Consumer<PrivateUser>() {
                        @Override
                        public void accept(final PrivateUser privateUser) {
                            userSessionStore.updateUser(privateUser);
                        }
                    });
                }
                return result;
            }
        }, callback, failure);
    }

}
