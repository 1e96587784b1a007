package im.getsocial.sdk.communities;

/**
 * Notified when the current user changes: after init, a user switch or a reset.
 */
public interface OnCurrentUserChangedListener {
    void onUserChanged(CurrentUser newUser);
}
