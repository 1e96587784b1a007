package im.getsocial.sdk.invites.referrer;

/**
 * Where referrer data was found: a deep link that opened the app, Facebook's deferred app link,
 * or the Google Play install referrer.
 */
public enum ReferralSource {
    DEEP_LINK,
    FACEBOOK,
    GOOGLE_PLAY
}
