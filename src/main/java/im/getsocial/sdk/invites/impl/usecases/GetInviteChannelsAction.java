/*
 * Returns the channels usable on this device, or an initialization error. The work runs
 * synchronously on the caller's thread through AvailableChannelsProvider, not through execute.
 */
package im.getsocial.sdk.invites.impl.usecases;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.ErrorCode;
import im.getsocial.sdk.GetSocialError;
import im.getsocial.sdk.internal.base.BaseAsyncAction;
import im.getsocial.sdk.invites.InviteChannel;

import java.util.List;

public class GetInviteChannelsAction extends BaseAsyncAction
{
    public final void getInviteChannels(Callback<List<InviteChannel>> onSuccess, FailureCallback onFailure)
    {
        if (isInitialized()) {
            // A new provider is created per call, so each call reads the registry's current state.
            onSuccess.onSuccess(new AvailableChannelsProvider().call());
        } else {
            onFailure.onFailure(new GetSocialError(ErrorCode.SDK_NOT_INITIALIZED, "Can not call GetInviteChannels before SDK initialized"));
        }
    }
}
