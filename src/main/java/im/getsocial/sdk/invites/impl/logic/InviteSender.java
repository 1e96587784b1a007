/*
 * Sends an invite by looking up the handler for the invite's channel, running it on the main
 * thread and adapting the handler's three outcomes to the caller's callbacks. The handler is
 * chosen on the calling thread; only presenting the channel interface is posted to the main
 * thread.
 */
package im.getsocial.sdk.invites.impl.logic;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.FailureCallback;
import im.getsocial.sdk.internal.core.inject.Inject;
import im.getsocial.sdk.internal.core.inject.Injector;
import im.getsocial.sdk.internal.errors.ErrorMapper;
import im.getsocial.sdk.internal.threading.executor.MainThread;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.InviteChannel;
import im.getsocial.sdk.invites.InvitePackage;
import im.getsocial.sdk.invites.handlers.ChannelHandler;
import im.getsocial.sdk.invites.impl.acquisition.ReferralAcquisition;

/**
 * Hands an invite package to the handler of its channel on the main thread and routes the
 * handler's outcome to the matching callback.
 */
public final class InviteSender {

    @Inject
    ReferralAcquisition referralAcquisition;
    @Inject
    MainThread mainThread;

    public InviteSender() {
        Injector.inject(this);
    }

    public void send(final InviteChannel channel, final InvitePackage invitePackage, final Runnable onComplete,
                     final CompletionCallback onCancel, final FailureCallback onFailure) {
        // A channel with no registered handler gets a share-link handler from ReferralAcquisition,
        // so this is never null.
        final ChannelHandler handler = referralAcquisition.getChannelHandler(channel.getChannelId());
        mainThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handler.presentChannelInterface(channel, invitePackage, new InviteCallback() {
                    @Override
                    public void onComplete() {
                        onComplete.run();
                    }

                    @Override
                    public void onCancel() {
                        // A cancel is reported through the CompletionCallback's onSuccess, not as
                        // a failure.
                        onCancel.onSuccess();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Throwables that are not Exceptions, such as Errors, are wrapped so that
                        // ErrorMapper can map them.
                        onFailure.onFailure(ErrorMapper.map(error instanceof Exception ? (Exception) error : new Exception(error)));
                    }
                });
            }
        });
    }
}
