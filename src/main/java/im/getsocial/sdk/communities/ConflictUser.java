package im.getsocial.sdk.communities;

/**
 * The user who already owns an identity the current user tried to add.
 */
public final class ConflictUser extends User {

    public ConflictUser(PrivateUser user) {
        super(user.id, user.displayName, user.avatarUrl, user.identities, user.publicProperties, user.isVerified());
        this.banData = user.banData;
    }
}
