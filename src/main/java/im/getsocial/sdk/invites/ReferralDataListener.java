package im.getsocial.sdk.invites;

/**
 * Receives the referral data of the invite that brought the user to the app.
 */
public interface ReferralDataListener {
    void onReferralDataReceived(ReferralData referralData);
}
