/*
 * Records a referrer for a user through the API, on the given channel with optional properties.
 * The call runs through the base action's execute with the two callbacks.
 */
package im.getsocial.sdk.invites.impl.usecases;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.internal.base.BaseAsyncAction;

import java.util.HashMap;
import java.util.Map;

public class InviteUserAction extends BaseAsyncAction
{
    public final void inviteUser(
            final UserId user,
            final String channelId,
            final Map<String, String> properties,
            CompletionCallback onSuccess,
            FailureCallback onFailure
    )
    {
        execute(
                () -> api().setReferrer(user, channelId, properties != null ? properties : new HashMap<String, String>()),
                onSuccess, onFailure
        );
    }
}
