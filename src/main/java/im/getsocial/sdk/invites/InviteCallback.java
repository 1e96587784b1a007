package im.getsocial.sdk.invites;

/**
 * Result of presenting an invite in a channel.
 */
public interface InviteCallback {
    void onComplete();

    void onCancel();

    void onError(Throwable throwable);
}
