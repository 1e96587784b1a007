package im.getsocial.sdk.communities;

/**
 * The user who already owns an identity the current user tried to add. It keeps that user's
 * credentials, so the app can switch to them.
 */
public final class ConflictUser extends PrivateUser {

    public ConflictUser(PrivateUser user) {
        super(user);
        this.properties = user.properties;
        this.banData = user.banData;
    }
}
