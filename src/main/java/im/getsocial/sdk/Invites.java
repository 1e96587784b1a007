package im.getsocial.sdk;

import im.getsocial.sdk.common.PagingQuery;
import im.getsocial.sdk.common.PagingResult;
import im.getsocial.sdk.communities.UserId;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InviteChannelPlugin;
import im.getsocial.sdk.invites.InviteContent;
import im.getsocial.sdk.invites.InvitePackage;
import im.getsocial.sdk.invites.ReferralDataListener;
import im.getsocial.sdk.invites.ReferralUser;
import im.getsocial.sdk.invites.ReferralUsersQuery;
import im.getsocial.sdk.invites.channels.facebookstories.InviteChannelAdapter;
import im.getsocial.sdk.invites.impl.usecases.BuildInvitePackageAction;
import im.getsocial.sdk.invites.impl.usecases.ChannelValidator;
import im.getsocial.sdk.invites.impl.usecases.GenerateLinkAction;
import im.getsocial.sdk.invites.impl.usecases.GetInviteChannelsAction;
import im.getsocial.sdk.invites.impl.usecases.GetReferrerUsersAction;
import im.getsocial.sdk.invites.internal.usecases.GetReferredUsersAction;
import im.getsocial.sdk.invites.impl.usecases.InviteUserAction;
import im.getsocial.sdk.invites.internal.usecases.ReferralDataListenerSetter;
import im.getsocial.sdk.invites.impl.usecases.SendInviteAction;

import java.util.List;
import java.util.Map;

/**
 * Provides access to invite methods of GetSocial
 * <p>
 * <ul>
 * <li>{@link Invites#getAvailableChannels(Callback, FailureCallback)}</li>
 * <li>{@link Invites#send(InviteContent, String, CompletionCallback, CompletionCallback, FailureCallback)}</li>
 * <li>{@link Invites#create(InviteContent, Callback, FailureCallback)}</li>
 * <li>{@link Invites#registerPlugin(InviteChannelPlugin, String)}</li>
 * <li>{@link Invites#setReferralDataListener(ReferralDataListener)}</li>
 * <li>{@link Invites#getReferredUsers(PagingQuery, Callback, FailureCallback)}</li>
 * <li>{@link Invites#getReferrerUsers(PagingQuery, Callback, FailureCallback)}</li>
 * </ul>
 */
public final class Invites {

    /**
     * Only static methods are exposed, and the private constructor blocks instantiation.
     */
    private Invites() {

    }

    /**
     * Get list of available invite channels.
     *
     * @param onSuccess callback executed on success.
     * @param onFailure callback executed on failure.
     */
    public static void getAvailableChannels(final Callback<List<InviteChannel>> onSuccess, final FailureCallback onFailure) {
        // The channel list is delivered only through onSuccess; nothing is returned directly.
        new GetInviteChannelsAction().getInviteChannels(onSuccess, onFailure);
    }

    /**
     * Sends invite to specified channel.
     *
     * @param inviteContent InviteContent object
     * @param channelId     invite channel identifier
     * @param onSuccess     callback executed when invite was successfully sent
     * @param onCancel      callback executed when user canceled the process
     * @param onFailure     callback executed upon failure
     */
    public static void send(final InviteContent inviteContent, final String channelId,
                            final CompletionCallback onSuccess, final CompletionCallback onCancel, final FailureCallback onFailure) {
        // SendInviteAction takes channelId before inviteContent, the reverse of the public order.
        // Cancellation has its own callback, separate from onFailure.
        new SendInviteAction().send(channelId, inviteContent, onSuccess, onCancel, onFailure);
    }

    /**
     * Creates {@link InvitePackage} from {@link InviteContent}.
     *
     * @param inviteContent InviteContent object
     * @param onSuccess     called when successful
     * @param onFailure     called on error
     */
    public static void create(final InviteContent inviteContent, final Callback<InvitePackage> onSuccess, final FailureCallback onFailure) {
        // The second argument is always the literal "manual", so callers of create cannot choose
        // it. send takes a channel ID in that role instead.
        new BuildInvitePackageAction().build(inviteContent, "manual", onSuccess, onFailure);
    }

    /**
     * Registers an implementation of {@link InviteChannelPlugin} for a specified channel.
     *
     * @param plugin    implementation of invite channel
     * @param channelId channel identifier
     * @return whether the plugin was registered.
     */
    public static boolean registerPlugin(final InviteChannelPlugin plugin, final String channelId) {
        // The plugin is wrapped in InviteChannelAdapter before it reaches ChannelValidator. The
        // boolean is returned as is, and false means the plugin was not registered.
        return new ChannelValidator().isValidChannel(channelId, new InviteChannelAdapter(plugin));
    }

    /**
     * Sets an implementation of {@link ReferralDataListener} to receive referral data.
     *
     * @param listener implementation of referral data listener.
     */
    public static void setReferralDataListener(ReferralDataListener listener) {
        new ReferralDataListenerSetter().execute(listener);
    }

    /**
     * Obtain referred users list.
     * This list will contain users which were invited by the current user.
     *
     * @param pagingQuery paging query of {@link ReferralUsersQuery}
     * @param onSuccess   called on success with a {@link PagingResult} of referral users
     * @param onFailure   callback executed on failure
     */
    public static void getReferredUsers(final PagingQuery<ReferralUsersQuery> pagingQuery,
                                        final Callback<PagingResult<ReferralUser>> onSuccess,
                                        final FailureCallback onFailure) {
        // The referred list uses GetReferredUsersAction from the internal package, while the
        // referrer list below uses GetReferrerUsersAction. Keep each action paired with its
        // method, since both take the same argument types.
        new GetReferredUsersAction().execute(pagingQuery, onSuccess, onFailure);
    }

    /**
     * Obtain referrer users list.
     * This list will contain users by which current user was invited.
     *
     * @param pagingQuery paging query of {@link ReferralUsersQuery}
     * @param onSuccess   called on success with a {@link PagingResult} of referral users
     * @param onFailure   callback executed on failure
     */
    public static void getReferrerUsers(final PagingQuery<ReferralUsersQuery> pagingQuery,
                                        final Callback<PagingResult<ReferralUser>> onSuccess,
                                        final FailureCallback onFailure) {
        new GetReferrerUsersAction().getReferrerUsers(pagingQuery, onSuccess, onFailure);
    }

    /**
     * Create invite link.
     *
     * @param parameters request params to build link.
     * @param onSuccess  callback executed on success.
     * @param onFailure  callback executed on failure
     */
    public static void createLink(final Map<String, Object> parameters, final Callback<String> onSuccess, final FailureCallback onFailure) {
        // This method does no checking of its own on the parameter map and forwards it as is.
        new GenerateLinkAction().generateLink(parameters, onSuccess, onFailure);
    }

    /**
     * Creates referrer-referred relation between users.
     *
     * @param referrer          id of referrer user, that will be bound to current user as referrer.
     * @param attributionSource event or channel identifier from where the user has received the invitation.
     * @param customProperties  is used to provide more information about the user invitation.
     * @param onSuccess         callback executed on success.
     * @param onFailure         callback executed on failure
     */
    public static void setReferrer(final UserId referrer, final String attributionSource, final Map<String, String> customProperties,
                                   final CompletionCallback onSuccess, final FailureCallback onFailure) {
        // All five arguments are passed in the public order. customProperties maps String to
        // String, unlike the Object values createLink accepts.
        new InviteUserAction().inviteUser(referrer, attributionSource, customProperties, onSuccess, onFailure);
    }

}
