package im.getsocial.sdk.invites;

import android.content.Context;

import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;

/**
 * Class representing invite channel plugin. Extend this class to create custom invite channel plugin for your app.
 */
public abstract class InviteChannelPlugin {

    @Inject
    Context context;

    /**
     * Injection runs in the base constructor, so the context is already set before a subclass
     * constructor body runs.
     */
    protected InviteChannelPlugin() {
        Injector.inject(this);
    }

    /**
     * Returns the context set by injection when this plugin was constructed.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Implement this method to return if your channel is available for the user at the moment.
     *
     * @param inviteChannel invite channel that validation will be done for.
     * @return true, if your channel is available at the moment this method is called. False otherwise.
     */
    public abstract boolean isAvailableForDevice(InviteChannel inviteChannel);

    /**
     * Implement this method to handle channel invite interface presentation.
     *
     * @param inviteChannel invite channel to present the interface for
     * @param pack          user invite content
     * @param callback      invite callback
     */
    public abstract void presentChannelInterface(InviteChannel inviteChannel, InvitePackage pack, final InviteCallback callback);
}
